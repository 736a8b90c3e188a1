/*
 * Handles clicks on a spin-wheel screen: mode 0 asks the server for a spin and mode 1 closes the
 * host SpinActivity. For a spin, it fades the button, checks connectivity and the cached spin
 * count, then builds a JSON body from stored preferences and enqueues the addSpin call with a
 * SpinRequestCallback bound to the same activity. When a check fails, a Toast is shown instead of
 * a request being sent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.ApiService;
import app.api.NetworkUtils;
import app.databinding.SpinWheelLayoutBinding;
import app.model.spin.SpinEntry;
import app.model.spin.SpinsResponse;
import app.spin.ui.SpinRequestCallback;
import app.util.CryptoUtil;
import app.util.PrefStore;

import com.google.gson.JsonObject;

import com.lanmedex.android.Activities.Spin.SpinActivity;
import com.lanmedex.android.AppController;

import java.math.BigInteger;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class SpinClickHandler implements View.OnClickListener {
    // 0: spin button, 1: close button
    public final int mode;
    /**
     * Cast to SpinActivity in both modes, so it must be that activity or onClick fails with a
     * ClassCastException.
     */
    public final Object host;

    public SpinClickHandler(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num;
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                ((SpinActivity) this.host).finish();
                return;
            }
            // Any mode other than 0 or 1 ends here in a NullPointerException.
            throw null;
        }
        SpinActivity spinActivity = (SpinActivity) this.host;
        // The fade animation is a shared static instance, so setting its duration here changes it
        // for every other user of it.
        AlphaAnimation alphaAnimation = SpinActivity.fadeAnimation;
        alphaAnimation.setDuration(40L);
        spinActivity.getBinding().spinBtn.startAnimation(alphaAnimation);
        Context applicationContext = spinActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        if (NetworkUtils.isNetworkAvailable(applicationContext)) {
            List<SpinEntry> spins = SpinActivity.getSpinResponse().getSpins();
            if (spins != null) {
                num = Integer.valueOf(spins.size());
            } else {
                num = null;
            }
            if (num == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int intValue = num.intValue();
            // Only counts from 0 to 9 go on to a request: a list of 3 spins sends one, while a
            // list of 10 falls through to the "0 Spins left" Toast.
            if (intValue >= 0 && 9 >= intValue) {
                SpinWheelLayoutBinding spinWheelLayoutBinding = spinActivity.binding;
                if (spinWheelLayoutBinding != null) {
                    RelativeLayout rlLoader = spinWheelLayoutBinding.rlLoader;
                    Intrinsics.checkNotNullExpressionValue(rlLoader, "binding.rlLoader");
                    // The loader is made visible before the asynchronous call is enqueued.
                    rlLoader.setVisibility(View.VISIBLE);
                    Retrofit retrofit = ApiService.RetrofitModule.getRetrofit();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "RetrofitModule.retrofit");
                    JsonObject body = new JsonObject();
                    PrefStore prefs = PrefStore.INSTANCE;
                    String userId = prefs.getString(applicationContext, "userId");
                    if (userId != null) {
                        // The stored userId is sent as a number, so a non-numeric value makes the
                        // BigInteger constructor throw NumberFormatException.
                        body.addProperty("userId", new BigInteger(userId));
                        body.addProperty("email", prefs.getString(applicationContext, "email"));
                        body.addProperty("username", prefs.getString(applicationContext, "username"));
                        body.addProperty("timezone", prefs.getString(applicationContext, "timezone"));
                        body.addProperty("walletId", prefs.getString(applicationContext, "walletId"));
                        body.add("deviceInfo", AppController.Companion.getDeviceParams());
                        ApiService apiService = retrofit.create(ApiService.class);
                        // The stored token is decrypted and prefixed with "bearer ", and the
                        // encrypted API secret has every newline removed by a case-sensitive
                        // replace before both go out as request arguments.
                        Call<SpinsResponse> call = apiService.addSpin(body, "bearer " + CryptoUtil.INSTANCE.decrypt(prefs.getString(applicationContext, "token")), StringsKt.replace(String.valueOf(CryptoUtil.INSTANCE.encrypt(AppController.Companion.apiSecret())), "\n", "", false));
                        if (call != null) {
                            call.enqueue(new SpinRequestCallback(spinActivity));
                            return;
                        }
                        // A null Call returns quietly, leaving the loader visible.
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Reached when the activity's binding field was never set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toast.makeText(spinActivity.getApplicationContext(), "0 Spins left", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(spinActivity.getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
    }
}
