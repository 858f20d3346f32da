package com.prilano.download;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.adapter.EbookAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.ResultCallback;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's e-books; a tap downloads that e-book into the shelf folder, where
 * ShelfListView finds it.
 */
public class EbookDownloadActivity extends AppCompatActivity {

    private final String TAG = EbookDownloadActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyServices.create().getContents(MyServices.BASE_URL + "get_ebooks.json?uid=" + Utils.getUid())
                .enqueue(new ResultCallback<Contents>(this, "ไม่พบข้อมูล") {
                    @Override
                    protected void onResult(Contents body) {
                        EbookAdapter ebookAdapter = new EbookAdapter(EbookDownloadActivity.this, body.getOutput(), RecyclerView.VERTICAL);
                        ebookAdapter.setItemClickListener((position, item) -> download(item));
                        recyclerView.setAdapter(ebookAdapter);
                    }
                });
    }

    /**
     * Saves the e-book's file as shelf/<title><the file's extension>; a failure leaves no file.
     */
    private void download(Content content) {
        String url = content.getFile();
        File file = new File(new File(getFilesDir(), "shelf"), content.getTitle() + url.substring(url.lastIndexOf('.')));
        MyServices.create().getFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                Toast.makeText(EbookDownloadActivity.this, "ดาวน์โหลดเรียบร้อย", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d(TAG, "Download fail : " + t);
                Toast.makeText(EbookDownloadActivity.this, "ดาวน์โหลดไม่สำเร็จ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
