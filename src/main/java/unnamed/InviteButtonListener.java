/*
 * Handles clicks for an invite screen by branching on an integer action fixed at construction.
 * Action 2 builds a plain-text share message that ends with the invite code stored in the
 * "Quiz_Store" preferences, then opens a chooser. Action 1 finishes the activity. Action 0 checks
 * connectivity and input length, shows the loader, builds a JSON body from stored profile values
 * and enqueues an addInvite call. The activity is held as Object and cast to AddInviteActivity at
 * each use, while the view binding is read from a static field on that class.
 */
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

import com.google.gson.JsonObject;

import com.lanmedex.android.Activities.Invite.AddInviteActivity;
import com.lanmedex.android.AppController;

import java.math.BigInteger;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class InviteButtonListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick; it is final, so one listener instance always performs the same
    * action.
    */
   public final int action;
   /**
    * Any object that is not an AddInviteActivity passes construction but fails with
    * ClassCastException on the first click.
    */
   public final Object activity;

   // action 0 submits the entered invite code, 1 closes the screen, 2 shares the invite link
   @Override
   public final void onClick(View view) {
      int action = this.action;
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               // Actions other than 0, 1 and 2 reach here, and throw null raises a
               // NullPointerException.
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
               Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
               SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE);
               Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
               // With no stored inviteCode the default empty string is appended, so the message
               // ends with the bare referrer parameter.
               builder.append(sharedPreferences.getString("inviteCode", ""));
               // trimIndent drops the blank first line produced by the leading newline in the
               // builder.
               intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(builder.toString()));
            } catch (Exception e) {
               // If building the intent throws, the click does nothing and no chooser appears.
               return;
            }

            // Kept in a separate try so that a failure to start the chooser is swallowed without
            // affecting the prepared intent.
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

      Context applicationContext = ((AddInviteActivity)this.activity).getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      // Offline devices get a toast and no request, and the input length is not checked.
      if (NetworkUtils.isOnline(applicationContext)) {
         InviteBindingBase binding = AddInviteActivity.binding;
         // The binding is static on AddInviteActivity; null means it was never assigned, and this
         // throws before any network work.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         EditText etInvite = binding.etInvite;
         Intrinsics.checkNotNullExpressionValue(etInvite, "binding.etInvite");
         // At least six characters are required; for example, "ABC12" (length 5) is rejected with
         // the too-short toast.
         if (etInvite.getText().toString().length() > 5) {
            AddInviteActivity inviteActivity = (AddInviteActivity)this.activity;
            Objects.requireNonNull(inviteActivity);
            try {
               InviteBindingBase loaderBinding = AddInviteActivity.binding;
               if (loaderBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               RelativeLayout rlLoader = loaderBinding.rlLoader;
               Intrinsics.checkNotNullExpressionValue(rlLoader, "binding.rlLoader");
               // The loader is shown before the request is built; every exception below reaches
               // the catch block, which hides it again.
               rlLoader.setVisibility(View.VISIBLE);
               Retrofit retrofit = ApiService.RetrofitModule.getRetrofit();
               Intrinsics.checkNotNullExpressionValue(retrofit, "RetrofitModule.retrofit");
               JsonObject body = new JsonObject();
               PrefStore prefs = PrefStore.INSTANCE;
               Context context = inviteActivity.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
               String userId = prefs.getString(context, "userId");
               // A missing userId throws here inside the try, so it ends in the catch path and not
               // in a request.
               if (userId == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // Parsed as BigInteger so the id is sent as a JSON number; a non-numeric stored id
               // throws NumberFormatException and takes the catch path.
               body.addProperty("userId", new BigInteger(userId));
               body.addProperty("username", prefs.getString(context, "username"));
               body.addProperty("firstName", prefs.getString(context, "fistName"));
               body.addProperty("lastName", prefs.getString(context, "lastName"));
               body.addProperty("email", prefs.getString(context, "email"));
               body.addProperty("profilePic", prefs.getString(context, "profilePic"));
               body.addProperty("timezone", prefs.getString(context, "timezone"));
               InviteBindingBase inputBinding = AddInviteActivity.binding;
               if (inputBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               EditText inviteInput = inputBinding.etInvite;
               Intrinsics.checkNotNullExpressionValue(inviteInput, "binding.etInvite");
               // The input is read again at send time, not reused from the length check above.
               body.addProperty("inviteCode", inviteInput.getText().toString());
               body.addProperty("amount", 1);
               body.addProperty("type", "invite");
               body.add("deviceInfo", AppController.Companion.getDeviceParams());
               ApiService service = retrofit.create(ApiService.class);
               StringBuilder authorization = new StringBuilder();
               authorization.append("bearer ");
               Context tokenContext = inviteActivity.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(tokenContext, "applicationContext");
               // The stored token is passed through CryptoUtil.decrypt and prefixed with "bearer "
               // to form the authorization argument.
               authorization.append(CryptoUtil.INSTANCE.decrypt(prefs.getString(tokenContext, "token")));
               // String.valueOf turns a null encrypt result into "null"; newlines are then
               // stripped from the value before it is passed.
               Call<CheckResult> call = service.addInvite(body, authorization.toString(),
                       String.valueOf(CryptoUtil.INSTANCE.encrypt(AppController.Companion.apiSecret()))
                               .replace("\n", ""));
               if (call != null) {
                  // The response is handled asynchronously by AddInviteCallback with this
                  // activity, and the method returns right after enqueueing.
                  call.enqueue(new AddInviteCallback(inviteActivity));
               }
               return;
            } catch (Exception e) {
               e.printStackTrace();
               // Hiding the loader is posted through runOnUiThread.
               inviteActivity.runOnUiThread(HideLoaderRunnable.INSTANCE);
               return;
            }
         } else {
            Toast.makeText(((AddInviteActivity)this.activity).getApplicationContext(), "Invite code is too short.", Toast.LENGTH_LONG).show();
         }
      } else {
         Toast.makeText(((AddInviteActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
   }

   public InviteButtonListener(int action, Object activity) {
      this.action = action;
      this.activity = activity;
   }
}
