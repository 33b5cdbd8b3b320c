/*
 * Popup that shows a QR code. Tapping the image writes the bundled qrcode drawable as a JPEG into
 * the shared public Pictures directory, then dismisses; the close view only dismisses. The save
 * runs inside onClick, so the decode, compress and file write all happen on the UI thread before
 * dismiss.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodePopupWindow extends BasePopupWindow implements View.OnClickListener {

    public QRCodePopupWindow(Context context) {
        super(context);
        setContentView(R.layout.popup_service);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.ivQRCode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivQRCode:
                saveToPhotoDirectory();
                dismiss();
                break;
        }
    }


    public void saveToPhotoDirectory(){
        String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // The file name is fixed, so each save overwrites the previous image at the same path.
        filename += "/welrenor.jpg";
        System.out.println("saveToPhotoDirectory:"+filename);
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(),R.mipmap.qrcode);
        File file = new File(filename);
        // If creating a missing file fails, the save stops with only a stack trace and no toast.
        // An existing file is reused, and FileOutputStream truncates it.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            if(null != fos)
            {
                // Quality 100 is the top of the 0–100 JPEG range. The toast follows any compress
                // call that does not throw.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                KGToast.makeText(getContext(), "保存图片成功!").show();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        finally {
            // The stream is closed whether or not opening or writing threw; a failed open leaves
            // fos null and skips the close.
            if(null != fos){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
