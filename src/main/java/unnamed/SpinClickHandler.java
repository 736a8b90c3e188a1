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

import b.e.d.t;

import com.lanmedex.android.Activities.Spin.SpinActivity;
import com.lanmedex.android.AppController;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;

import k.h.b.e;
import k.l.d;

import n.b_2;
import n.y;

/**
 * Handles both click targets of the spin screen; mode picks the action and host must be a
 * SpinActivity.
 */
public final class SpinClickHandler implements View.OnClickListener {
    // 0: spin button, 1: close button
    public final int mode;
    public final Object host;

    public SpinClickHandler(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num;
        int mode = this.mode;
        // Any mode other than 0 or 1 ends in throw null, which raises a NullPointerException.
        if (mode != 0) {
            if (mode == 1) {
                ((SpinActivity) this.host).finish();
                return;
            }
            throw null;
        }
        SpinActivity spinActivity = (SpinActivity) this.host;
        String[] wheelLabels = SpinActivity.wheelLabels;
        AlphaAnimation alphaAnimation = SpinActivity.fadeAnimation;
        // The fade animation is a shared static, so this 40 ms duration applies to every view that
        // uses it.
        alphaAnimation.setDuration(40L);
        spinActivity.getBinding().spinButtonCard.startAnimation(alphaAnimation);
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context applicationContext = spinActivity.getApplicationContext();
        e.b(applicationContext, "applicationContext");
        // When offline, only a toast is shown and no request is made.
        if (NetworkUtils.isNetworkAvailable(applicationContext)) {
            List<SpinEntry> spins = SpinActivity.getSpinResponse().getSpins();
            if (spins != null) {
                num = Integer.valueOf(spins.size());
            } else {
                num = null;
            }
            // A missing spins list throws here, before the count is checked.
            if (num == null) {
                e.d();
                throw null;
            }
            int intValue = num.intValue();
            // A request is sent only while the spin count is from 0 to 9 inclusive; a count of 10
            // or more shows the "0 Spins left" toast.
            if (intValue >= 0 && 9 >= intValue) {
                SpinActivity spinActivity2 = (SpinActivity) this.host;
                SpinWheelLayoutBinding spinWheelLayoutBinding = spinActivity2.binding;
                if (spinWheelLayoutBinding != null) {
                    RelativeLayout relativeLayout = spinWheelLayoutBinding.loaderLayout;
                    e.b(relativeLayout, "binding.rlLoader");
                    // The loader becomes visible before the request and stays visible if no call
                    // is enqueued below.
                    relativeLayout.setVisibility(0);
                    Objects.requireNonNull(ApiService.apiClient);
                    y retrofit = ApiService.RetrofitModule.retrofit;
                    e.b(retrofit, "RetrofitModule.retrofit");
                    t jsonObject = new t();
                    PrefStore.Companion companion = PrefStore.companion;
                    Context applicationContext2 = spinActivity2.getApplicationContext();
                    e.b(applicationContext2, "applicationContext");
                    String string = companion.getString(applicationContext2, "userId");
                    // The stored userId must exist and be numeric; a missing value throws below,
                    // and a non-numeric one makes BigInteger throw NumberFormatException.
                    if (string != null) {
                        jsonObject.a.put("userId", jsonObject.r(new BigInteger(string)));
                        Context applicationContext3 = spinActivity2.getApplicationContext();
                        e.b(applicationContext3, "applicationContext");
                        jsonObject.a.put("email", jsonObject.r(companion.getString(applicationContext3, "email")));
                        Context applicationContext4 = spinActivity2.getApplicationContext();
                        e.b(applicationContext4, "applicationContext");
                        jsonObject.a.put("username", jsonObject.r(companion.getString(applicationContext4, "username")));
                        Context applicationContext5 = spinActivity2.getApplicationContext();
                        e.b(applicationContext5, "applicationContext");
                        jsonObject.a.put("timezone", jsonObject.r(companion.getString(applicationContext5, "timezone")));
                        Context applicationContext6 = spinActivity2.getApplicationContext();
                        e.b(applicationContext6, "applicationContext");
                        jsonObject.a.put("walletId", jsonObject.r(companion.getString(applicationContext6, "walletId")));
                        jsonObject.a.put("deviceInfo", AppController.companion.getDeviceInfo());
                        ApiService apiService = retrofit.b(ApiService.class);
                        Context applicationContext7 = spinActivity2.getApplicationContext();
                        e.b(applicationContext7, "applicationContext");
                        // The stored token is decrypted and sent with a "bearer " prefix.
                        b_2<SpinsResponse> addSpin = apiService.addSpin(jsonObject, "bearer " + CryptoUtil.decrypt(companion.getString(applicationContext7, "token")), d.l(String.valueOf(CryptoUtil.encrypt("YBbgb47JsFLp58Eq5m6kEuaR#ALFvbU9+XPORi9A+9jhuQyZ7cbu1Oud9AZ")), "\n", "", false, 4));
                        // When addSpin returns null, nothing is enqueued and the loader stays
                        // visible.
                        if (addSpin != null) {
                            addSpin.K0(new SpinRequestCallback(spinActivity2));
                            return;
                        }
                        return;
                    }
                    e.d();
                    throw null;
                }
                e.f("binding");
                throw null;
            }
            Toast.makeText(spinActivity.getApplicationContext(), "0 Spins left", 1).show();
            return;
        }
        Toast.makeText(spinActivity.getApplicationContext(), "No Internet Connection :(", 1).show();
    }
}
