/*
 * Reuses ListEbookActivity's fetching and list, and overrides only onItemClick. That method
 * requests the file through MyServices.getFile and writes the response into the app's private
 * files directory when Retrofit calls back.
 */
package com.prilano.download;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prilano.services.MyServices;
import com.prilano.services.model.Content;
import com.prilano.ui.reuse.activity.ListEbookActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's e-books, newest first; a tap downloads that e-book into the shelf folder,
 * where ShelfListView finds it.
 */
public class EbookDownloadActivity extends ListEbookActivity {

    /**
     * Saves the e-book's file as shelf/<title><the file's extension>; a failure leaves no file.
     */
    @Override
    protected void onItemClick(Content content) {
        String url = content.getFile();
        // The extension is everything from the URL's last dot, so a file ending in book.pdf
        // becomes shelf/<title>.pdf. The folder itself is created only once the answer arrives.
        File file = new File(new File(getFilesDir(), "shelf"), content.getTitle() + url.substring(url.lastIndexOf('.')));
        MyServices.create().getFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Creates the shelf folder on the first download; if it already exists, mkdirs
                // just returns false.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Checked inside the try so that a bad status also reaches the catch, which
                    // deletes the file the stream has already created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The whole body is read into memory before it is written.
                    out.write(response.body().bytes());
                } catch (IOException e) {
                    file.delete();
                    // Reuses the failure path so both kinds of failure show the same toast; the
                    // return keeps the success toast from showing.
                    onFailure(call, e);
                    return;
                }
                Toast.makeText(EbookDownloadActivity.this, "ดาวน์โหลดเรียบร้อย", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(EbookDownloadActivity.this, "ดาวน์โหลดไม่สำเร็จ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
