// Stand-in for lib_zxing's scanner screen (not served by any registry; this machine has no camera):
// the scanned text is typed in, and the screen answers as the scanner does, result_type 1 with
// result_string, or result_type 2 when nothing could be read.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("扫描内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = code.getText().toString().trim();
                Intent result = new Intent().putExtra("result_type", text.isEmpty() ? 2 : 1).putExtra("result_string", text);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        layout.addView(code);
        layout.addView(done);
        setContentView(layout);
    }
}
