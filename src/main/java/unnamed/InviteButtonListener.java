package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.api.ApiService;
import app.api.NetworkUtils;
import app.databinding.InviteBindingBase;
import app.model.check.CheckResult;
import app.ui.invite.AddInviteCallback;
import app.ui.invite.HideLoaderRunnable;
import app.util.CryptoUtil;
import app.util.PrefStore;

import b.e.d.q;
import b.e.d.t;

import com.lanmedex.android.Activities.Invite.AddInviteActivity;
import com.lanmedex.android.AppController;

import java.math.BigInteger;
import java.util.Objects;

import n.b_2;
import n.y;

/**
 * One listener class serves three buttons, chosen by action. The activity is held as an Object and
 * cast to AddInviteActivity on each click, so any other type fails with ClassCastException only
 * when the button is pressed.
 */
public final class InviteButtonListener implements View.OnClickListener {
   public final int action;
   public final Object activity;

   // action 0 submits the entered invite code, 1 closes the screen, 2 shares the invite link
   @Override
   public final void onClick(View view) {
      int action = this.action;
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               // Any action other than 0, 1 or 2 throws a NullPointerException here.
               throw null;
            }

            Intent intent;
            try {
               intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               intent.putExtra("android.intent.extra.SUBJECT", "Lanmedex");
               StringBuilder builder = new StringBuilder();
               builder.append("\n                        ");
               builder.append("\nLanmedex - Play Quiz Daily and Earn Exciting Rewards\n\nDownload the app now.\n\n");
               builder.append("https://play.google.com/store/apps/details?id=com.lanmedex.android&referrer=");
               Context applicationContext = ((AddInviteActivity)this.activity).getApplicationContext();
               k.h.b.e.b(applicationContext, "applicationContext");
               SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("Quiz_Store", 0);
               k.h.b.e.b(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
               // If no invite code is stored, the link ends with an empty "referrer=".
               builder.append(sharedPreferences.getString("inviteCode", ""));
               intent.putExtra("android.intent.extra.TEXT", k.l.d.t(builder.toString()));
            } catch (Exception e) {
               // If building the share text fails, no chooser is shown and the click does nothing.
               return;
            }

            try {
               ((AddInviteActivity)this.activity).startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
               // sharing is best effort
            }
            return;
         }

         ((AddInviteActivity)this.activity).finish();
         return;
      }

      NetworkUtils networkUtils = NetworkUtils.instance;
      Context applicationContext = ((AddInviteActivity)this.activity).getApplicationContext();
      k.h.b.e.b(applicationContext, "applicationContext");
      // The online check comes first, so no request or code-length check happens while offline.
      if (NetworkUtils.isOnline(applicationContext)) {
         InviteBindingBase currentBinding = AddInviteActivity.binding;
         InviteBindingBase binding = AddInviteActivity.binding;
         if (binding == null) {
            k.h.b.e.f("binding");
            throw null;
         }

         EditText etInvite = binding.etInvite;
         k.h.b.e.b(etInvite, "binding.etInvite");
         // The length counts the raw text, including spaces. For example, "ABCDE" (5 characters)
         // is rejected and "ABCDE1" (6 characters) is sent.
         if (etInvite.getText().toString().length() > 5) {
            AddInviteActivity inviteActivity = (AddInviteActivity)this.activity;
            Objects.requireNonNull(inviteActivity);
            try {
               InviteBindingBase loaderBinding = AddInviteActivity.binding;
               if (loaderBinding == null) {
                  k.h.b.e.f("binding");
                  throw null;
               }

               RelativeLayout rlLoader = loaderBinding.rlLoader;
               k.h.b.e.b(rlLoader, "binding.rlLoader");
               // The loader is shown before the request is built, and the catch below hides it
               // again on any failure inside this block.
               rlLoader.setVisibility(0);
               Objects.requireNonNull(ApiService.apiClient);
               y retrofit = ApiService.RetrofitModule.retrofit;
               k.h.b.e.b(retrofit, "RetrofitModule.retrofit");
               t body = new t();
               PrefStore.Companion prefs = PrefStore.companion;
               Context context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               String userId = prefs.getString(context, "userId");
               // A missing userId throws inside the try, so it ends in the catch and hides the
               // loader.
               if (userId == null) {
                  k.h.b.e.d();
                  throw null;
               }

               // userId is sent as a number. A stored value that is not numeric throws
               // NumberFormatException, which the catch handles.
               q element = body.r(new BigInteger(userId));
               body.a.put("userId", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               element = body.r(prefs.getString(context, "username"));
               body.a.put("username", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               // The value is read under the preference key "fistName" but sent as "firstName".
               // The read key must match the key the value was stored under.
               element = body.r(prefs.getString(context, "fistName"));
               body.a.put("firstName", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               element = body.r(prefs.getString(context, "lastName"));
               body.a.put("lastName", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               element = body.r(prefs.getString(context, "email"));
               body.a.put("email", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               element = body.r(prefs.getString(context, "profilePic"));
               body.a.put("profilePic", element);
               context = inviteActivity.getApplicationContext();
               k.h.b.e.b(context, "applicationContext");
               element = body.r(prefs.getString(context, "timezone"));
               body.a.put("timezone", element);
               InviteBindingBase inputBinding = AddInviteActivity.binding;
               if (inputBinding == null) {
                  k.h.b.e.f("binding");
                  throw null;
               }

               EditText inviteInput = inputBinding.etInvite;
               k.h.b.e.b(inviteInput, "binding.etInvite");
               element = body.r(inviteInput.getText().toString());
               body.a.put("inviteCode", element);
               // Every invite sends a fixed amount of 1 and the type "invite".
               element = body.r(1);
               body.a.put("amount", element);
               element = body.r("invite");
               body.a.put("type", element);
               t deviceInfo = AppController.companion.getDeviceInfo();
               body.a.put("deviceInfo", deviceInfo);
               ApiService service = retrofit.b(ApiService.class);
               StringBuilder authorization = new StringBuilder();
               authorization.append("bearer ");
               Context tokenContext = inviteActivity.getApplicationContext();
               k.h.b.e.b(tokenContext, "applicationContext");
               // The token is stored encrypted and is decrypted on each request, after the "bearer
               // " prefix.
               authorization.append(CryptoUtil.decrypt(prefs.getString(tokenContext, "token")));
               b_2<CheckResult> call = service.addInvite(body, authorization.toString(),
                       k.l.d.l(String.valueOf(CryptoUtil.decode("YBbgb47JsFLp58Eq5m6kEuaR#ALFvbU9+XPORi9A+9jhuQyZ7cbu1Oud9AZ")),
                               "\n", "", false, 4));
               if (call != null) {
                  call.K0(new AddInviteCallback(inviteActivity));
               }
               return;
            } catch (Exception e) {
               e.printStackTrace();
               inviteActivity.runOnUiThread(HideLoaderRunnable.INSTANCE);
               return;
            }
         } else {
            Toast.makeText(((AddInviteActivity)this.activity).getApplicationContext(), "Invite code is too short.", 1).show();
         }
      } else {
         Toast.makeText(((AddInviteActivity)this.activity).getApplicationContext(), "No Internet Connection :(", 1).show();
      }
   }

   public InviteButtonListener(int action, Object activity) {
      this.action = action;
      this.activity = activity;
   }
}
