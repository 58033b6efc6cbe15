package com.dorvelia.fz_net.http;

import com.dorvelia.fz_net.entity.BaseHttpResult;

import rx.functions.Func1;

/**
 * Hands on the envelope's data when its code says success, and throws an ApiException otherwise.
 */
public class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {

    @Override
    public T call(BaseHttpResult<T> result) {
        return check(result).getData();
    }

    /** The envelope itself when its code says success; otherwise an ApiException with its status and message. */
    public static <R extends BaseHttpResult<?>> R check(R result) {
        if (!result.isSuccess()) {
            throw new ApiException(result.getStatus(), result.getMessage());
        }
        return result;
    }
}
