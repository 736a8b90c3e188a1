/*
 * Handles clicks on the question screen through one listener whose integer action picks what
 * happens: leaving through or closing the back-confirmation popup, showing or hiding the 50:50
 * info popup, answering one of four options, moving to the next question, or using the 50:50
 * helper. Each branch reaches the screen through the held activity and its view binding, and reads
 * or writes static state on QuestionActivity: category, isFetching, isCorrect, attemptCount and
 * three rewarded ads. An answer click sets isFetching, and the next-question action requires it,
 * so an answer has to come before Next. The answer, next and free 50:50 paths check the network
 * first and only show a toast when offline.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.api.NetworkUtils;

import com.lanmedex.android.Activities.Question.QuestionActivity;
import com.lanmedex.android.R;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Click listener shared by the buttons of the question screen; {@code action} selects the button.
 */
public final class QuestionClickHandler implements View.OnClickListener {

  /**
   * Selects the branch in onClick. Values 0 to 10 are handled, and any other value reaches the
   * final throw.
   */
  public final int action;
  /**
   * Typed as Object, but every branch casts it to QuestionActivity, so anything else fails with
   * ClassCastException on the first click rather than at construction.
   */
  public final Object activity;


  /**
   * The clicked view is ignored; only the stored action decides the behaviour, so the same class
   * serves many buttons through different action values.
   */
  @Override
  public final void onClick(View view) {

    int action = this.action;
    if (action == 0) {
      // Confirmed going back from the popup
      ((QuestionActivity)this.activity).exitScreen();
      ((QuestionActivity)this.activity).getBinding().rlPopup.clearAnimation();
      ((QuestionActivity)this.activity).finish();
    } else if (action == 1) {
      ((QuestionActivity)this.activity).getBinding().rlPopup.clearAnimation();
      // The bounce is cleared before hiding, so no animation started by action 4 is left on
      // rlPopup. GONE also removes the popup from layout.
      RelativeLayout popupLayout = ((QuestionActivity)this.activity).getBinding().rlPopup;
      popupLayout.setVisibility(View.GONE);
    } else if (action == 2) {

      // Shows the 50:50 info popup. A fresh Animation is loaded from the bounce resource, and its
      // text is set before the popup is made visible.
      Animation bounceAnimation2 = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      // setDuration overrides whatever duration the resource declares, so this popup bounces for
      // 500 ms.
      bounceAnimation2.setDuration(500L);
      ((QuestionActivity)this.activity).getBinding().rlPopupFifty.startAnimation(bounceAnimation2);
      TextView popupText = ((QuestionActivity)this.activity).getBinding().tvPopupFifty;
      popupText.setText("You will get 5 50:50 option daily.");
      RelativeLayout popupLayout = ((QuestionActivity)this.activity).getBinding().rlPopupFifty;
      popupLayout.setVisibility(View.VISIBLE);
    } else if (action == 3) {

      ((QuestionActivity)this.activity).getBinding().rlPopupFifty.clearAnimation();
      // Closes the popup opened by action 2, clearing its bounce first in the same way action 1
      // does for rlPopup.
      RelativeLayout popupLayout = ((QuestionActivity)this.activity).getBinding().rlPopupFifty;
      popupLayout.setVisibility(View.GONE);
    } else if (action == 4) {


      // Back button. The back card bounces for 300 ms and the confirmation popup for 500 ms, each
      // with its own loaded Animation. Action 0 clears this same rlPopup and finishes the
      // activity, and action 1 hides it.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvBack.startAnimation(bounceAnimation);
      Animation bounceAnimation2 = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation2.setDuration(500L);
      ((QuestionActivity)this.activity).getBinding().rlPopup.startAnimation(bounceAnimation2);
      TextView popupText = ((QuestionActivity)this.activity).getBinding().tvPopup;
      popupText.setText("Your attempt will get counted, you can come again anytime.\nDo you really want to go back?");
      RelativeLayout popupLayout = ((QuestionActivity)this.activity).getBinding().rlPopup;
      popupLayout.setVisibility(View.VISIBLE);
    } else if (action == 5) {

      // Option A. The 300 ms bounce always plays, even when offline, because the network is
      // checked only afterwards.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvA.startAnimation(bounceAnimation);
      // Availability is checked with the application context at the moment of the tap, on each
      // tap.
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
      // When offline, the question is left untouched: no flag, colour or submission, only the
      // toast, so a later tap once connected goes through the full path.
      if (networkUtils.isNetworkAvailable(applicationContext)) {

        // Set before submitting so that the Next action (9) accepts moving on. It is set for wrong
        // answers as well as right ones.
        QuestionActivity.isFetching = true;
        // category holds the letter of the correct option and must be non-null, since equals is
        // called on it. Example: with category "c", a tap on A takes the else branch, colours cvA
        // red and submits (false, "a").
        if (QuestionActivity.category.equals("a")) {

          // isCorrect is static and overwritten on every answer, so it reflects only the most
          // recent one.
          QuestionActivity.isCorrect = true;
          ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_green_400_66BB6A));
          ((QuestionActivity)this.activity).submitAnswer(true, "a");
        } else {

          QuestionActivity.isCorrect = false;
          ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_red_400_EF5350));
          ((QuestionActivity)this.activity).submitAnswer(false, "a");
        }

        ((QuestionActivity)this.activity).disableOptions();
      } else {
        // Offline taps on an option end here, and each one shows its own long toast.
        Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
    } else if (action == 6) {

      // Option B follows the same steps as option A, with the letter "b" and the card cvB.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvB.startAnimation(bounceAnimation);
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
      if (networkUtils.isNetworkAvailable(applicationContext)) {

        QuestionActivity.isFetching = true;
        if (QuestionActivity.category.equals("b")) {

          QuestionActivity.isCorrect = true;
          ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_green_400_66BB6A));
          ((QuestionActivity)this.activity).submitAnswer(true, "b");
        } else {

          QuestionActivity.isCorrect = false;
          ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_red_400_EF5350));
          ((QuestionActivity)this.activity).submitAnswer(false, "b");
        }

        ((QuestionActivity)this.activity).disableOptions();
      } else {
        Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
    } else if (action == 7) {

      // Option C follows the same steps, with the letter "c" and the card cvC.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvC.startAnimation(bounceAnimation);
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
      if (networkUtils.isNetworkAvailable(applicationContext)) {

        QuestionActivity.isFetching = true;
        if (QuestionActivity.category.equals("c")) {

          QuestionActivity.isCorrect = true;
          ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_green_400_66BB6A));
          ((QuestionActivity)this.activity).submitAnswer(true, "c");
        } else {

          QuestionActivity.isCorrect = false;
          ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_red_400_EF5350));
          ((QuestionActivity)this.activity).submitAnswer(false, "c");
        }

        ((QuestionActivity)this.activity).disableOptions();
      } else {
        Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
    } else if (action == 8) {

      // Option D follows the same steps, with the letter "d" and the card cvD.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvD.startAnimation(bounceAnimation);
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
      if (networkUtils.isNetworkAvailable(applicationContext)) {

        QuestionActivity.isFetching = true;
        if (QuestionActivity.category.equals("d")) {

          QuestionActivity.isCorrect = true;
          ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_green_400_66BB6A));
          ((QuestionActivity)this.activity).submitAnswer(true, "d");
        } else {

          QuestionActivity.isCorrect = false;
          ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.material_red_400_EF5350));
          ((QuestionActivity)this.activity).submitAnswer(false, "d");
        }

        ((QuestionActivity)this.activity).disableOptions();
      } else {
        Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
    } else if (action == 9) {


      // Next bounces cvNext, then loads a new question only when the device is online and an
      // answer has set isFetching.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(300L);
      ((QuestionActivity)this.activity).getBinding().cvNext.startAnimation(bounceAnimation);
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
      // When offline, Next only shows a toast, even if an answer was already given.
      if (networkUtils.isNetworkAvailable(applicationContext)) {

        // Only the answer actions in this class set isFetching, and only to true. This class never
        // sets it back to false.
        if (QuestionActivity.isFetching) {
          ((QuestionActivity)this.activity).loadQuestion();
        } else {
          // Reached when online but before any option click has set isFetching.
          Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "Please select any option", Toast.LENGTH_LONG).show();
        }
      } else {
        Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
      }
    } else if (action == 10) {

      // 50:50. The 500 ms bounce on bt5050 plays in every tier, including when the helper is
      // exhausted.
      Animation bounceAnimation = AnimationUtils.loadAnimation(((QuestionActivity)this.activity).getApplicationContext(), R.anim.bounce_interpolator);
      bounceAnimation.setDuration(500L);
      ((QuestionActivity)this.activity).getBinding().bt5050.startAnimation(bounceAnimation);
      // attemptCount picks the tier. Below 2 the helper is free but needs a network, 2 to 4 needs
      // a rewarded ad, and above 4 gets only a toast. Example: attemptCount 1 greys two options
      // here, and attemptCount 3 goes to the ad chain starting with the second ad. This class
      // never changes attemptCount itself.
      if (QuestionActivity.attemptCount < 2) {
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context applicationContext = ((QuestionActivity)this.activity).getApplicationContext();
        if (networkUtils.isNetworkAvailable(applicationContext)) {
          // Grey out two randomly chosen wrong options, keeping the correct one
          if (QuestionActivity.category.equals("a")) {
            // shuffled over 2..4 followed by first yields 2, 3 or 4 with equal chance. The value
            // only names which wrong option stays enabled beside A: 2 keeps B, 3 keeps C, and 4
            // (the else branch) keeps D.
            int choice = CollectionsKt.first(CollectionsKt.shuffled(new IntRange(2, 4))).intValue();
            if (choice == 2) {
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              // Besides the grey card colour, each removed option also has its TextView disabled.
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else if (choice == 3) {
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else {
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
            }
          }
          // These are separate ifs rather than else-if, but category can equal at most one of the
          // letters, so at most one block runs.
          if (QuestionActivity.category.equals("b")) {
            // Same uniform draw, this time over 5..7, beside the correct B: 5 keeps A, 6 keeps C,
            // and 7 (the else branch) keeps D.
            int choice = CollectionsKt.first(CollectionsKt.shuffled(new IntRange(5, 7))).intValue();
            if (choice == 5) {
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else if (choice == 6) {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
            }
          }
          if (QuestionActivity.category.equals("c")) {
            // For a correct C: 5 keeps A, 6 keeps B, and 7 keeps D enabled.
            int choice = CollectionsKt.first(CollectionsKt.shuffled(new IntRange(5, 7))).intValue();
            if (choice == 5) {
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else if (choice == 6) {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvD.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionD = ((QuestionActivity)this.activity).getBinding().tvD;
              optionD.setEnabled(false);
            } else {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
            }
          }
          if (QuestionActivity.category.equals("d")) {
            // For a correct D: 5 keeps A, 6 keeps B, and 7 keeps C enabled.
            int choice = CollectionsKt.first(CollectionsKt.shuffled(new IntRange(5, 7))).intValue();
            if (choice == 5) {
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
            } else if (choice == 6) {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvC.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionC = ((QuestionActivity)this.activity).getBinding().tvC;
              optionC.setEnabled(false);
            } else {
              ((QuestionActivity)this.activity).getBinding().cvA.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              ((QuestionActivity)this.activity).getBinding().cvB.setCardBackgroundColor(ContextCompat.getColor(((QuestionActivity)this.activity).getApplicationContext(), R.color.grey_disable));
              TextView optionA = ((QuestionActivity)this.activity).getBinding().tvA;
              optionA.setEnabled(false);
              TextView optionB = ((QuestionActivity)this.activity).getBinding().tvB;
              optionB.setEnabled(false);
            }
          }

          // A disabled view does not deliver clicks, so further taps on bt5050 stop reaching this
          // listener while it stays disabled. That blocks a second 50:50 on the same screen state.
          RelativeLayout fiftyFiftyButton = ((QuestionActivity)this.activity).getBinding().bt5050;
          fiftyFiftyButton.setEnabled(false);
          ((QuestionActivity)this.activity).useFiftyFifty();
        } else {
          Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
        }
      } else {
        // Further 50:50 uses need an ad; each count starts with a different ad and falls back to the others
        if (QuestionActivity.attemptCount == 2) {
          // Order for count 2 is ad 1, then ad 2, then ad 3; the first loaded one is shown. This
          // path checks no network and greys no options; it only shows the ad. If none is loaded,
          // the toast is the only effect.
          if (QuestionActivity.getRewardedAd1().isAdLoaded()) {

            QuestionActivity.getRewardedAd1().show();
          } else if (QuestionActivity.getRewardedAd2().isAdLoaded()) {

            QuestionActivity.getRewardedAd2().show();
          } else if (QuestionActivity.getRewardedAd3().isAdLoaded()) {

            QuestionActivity.getRewardedAd3().show();
          } else {
            Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "50:50 option isn't available, Try again later.", Toast.LENGTH_LONG).show();
          }
        } else {
          // Order for count 3 is ad 2, then ad 3, then ad 1, so a different ad is tried first than
          // for count 2.
          if (QuestionActivity.attemptCount == 3) {
            if (QuestionActivity.getRewardedAd2().isAdLoaded()) {

              QuestionActivity.getRewardedAd2().show();
            } else if (QuestionActivity.getRewardedAd3().isAdLoaded()) {

              QuestionActivity.getRewardedAd3().show();
            } else if (QuestionActivity.getRewardedAd1().isAdLoaded()) {

              QuestionActivity.getRewardedAd1().show();
            } else {
              Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "50:50 option isn't available, Try again later.", Toast.LENGTH_LONG).show();
            }
          } else {
            // Order for count 4 is ad 3, then ad 1, then ad 2.
            if (QuestionActivity.attemptCount == 4) {
              if (QuestionActivity.getRewardedAd3().isAdLoaded()) {

                QuestionActivity.getRewardedAd3().show();
              } else if (QuestionActivity.getRewardedAd1().isAdLoaded()) {

                QuestionActivity.getRewardedAd1().show();
              } else if (QuestionActivity.getRewardedAd2().isAdLoaded()) {

                QuestionActivity.getRewardedAd2().show();
              } else {
                Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "50:50 option isn't available, Try again later.", Toast.LENGTH_LONG).show();
              }
            } else if (QuestionActivity.attemptCount > 4) {
              // No ad is tried above 4. Negative counts never get here, because they are below 2
              // and take the free path.
              Toast.makeText(((QuestionActivity)this.activity).getApplicationContext(), "50:50 options are exhausted.", Toast.LENGTH_LONG).show();
            }

          }
        }
      }
    } else {
      // Any action outside 0 to 10 ends here, and throwing a null reference raises a
      // NullPointerException.
      throw null;
    }

  }

  /**
   * Both values are stored unchanged and nothing is validated, so a wrong action or activity type
   * only shows up when a click arrives.
   */
  public QuestionClickHandler(int action, Object activity) {
    super();
    this.action = action;
    this.activity = activity;
  }
}
