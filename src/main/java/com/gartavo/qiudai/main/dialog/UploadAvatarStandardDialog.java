/*
 * Builds the avatar-rules dialog in the app's dialog theme, with no title bar and a transparent
 * window background, so only the layout's own content shows. Its OK button only dismisses it; the
 * caller decides whether back or an outside tap may close it too.
 */
package com.gartavo.qiudai.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;

/**
 * The rules an uploaded avatar has to follow to pass review, with a button that closes them.
 */
public class UploadAvatarStandardDialog extends AppCompatDialog {

    public UploadAvatarStandardDialog(Context context, boolean isCancelable) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCancelable(isCancelable);
        setContentView(R.layout.dialog_upload_avatar_standard);
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
