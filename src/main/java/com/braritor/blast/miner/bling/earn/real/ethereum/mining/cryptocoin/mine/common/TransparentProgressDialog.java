/*
 * A loading dialog that cannot be cancelled: it shows a loading drawable, loaded with Glide, in a
 * square box centred horizontally on a window styled by the transparent theme. All setup happens
 * in the constructor, so callers only create the dialog and show it.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;

public class TransparentProgressDialog extends Dialog {


    public TransparentProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Back presses and touches outside the box cannot close the dialog, so the code that
        // opened it must dismiss it.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The same square params, 90sdp on each side, size both the image inside the layout and
        // the layout inside the window.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((int) context.getResources().getDimension(R.dimen._90sdp)),
                ((int) context.getResources().getDimension(R.dimen._90sdp)));

        ImageView imageView = new ImageView(context);
        Glide.with(context).load(R.drawable.ic_loading_white).into(imageView);
        layout.addView(imageView, layoutParams);

        addContentView(layout, layoutParams);
    }



    @Override
    public void show() {
        super.show();
    }
}
