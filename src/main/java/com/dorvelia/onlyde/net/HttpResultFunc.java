package com.dorvelia.onlyde.net;

/**
 * The envelope check of fz_net, under the name that GoodsMethod and UserMethod use.
 */
public class HttpResultFunc<T> extends com.dorvelia.fz_net.http.HttpResultFunc<T> {
}
