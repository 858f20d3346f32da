package com.prilano.services;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prilano.services.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands onResult the body of an answer whose "result" is true; on an HTTP error, "result": false
 * or a failed request it shows failMessage instead.
 */
public abstract class ResultCallback<T extends Result<?>> implements Callback<T> {

    private final Context context;
    private final String failMessage;

    public ResultCallback(Context context, String failMessage) {
        this.context = context;
        this.failMessage = failMessage;
    }

    protected abstract void onResult(T body);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful() && response.body().isResult()) {
            onResult(response.body());
        } else {
            Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        Log.d(ResultCallback.class.getName(), "Request fail : " + t);
        Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
    }
}
