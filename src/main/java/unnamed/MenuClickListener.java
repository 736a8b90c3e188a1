/*
 * Handles one home-screen click, chosen by an integer code fixed at construction, and casts the
 * stored fragment to HomeFragment2 for its context, its activity launching and its analytics. The
 * transactions, orders and ad actions check connectivity first and show a toast instead when
 * offline. The ad action reads static state on HomeFragment2: the size of the spin response's
 * reward list picks one of five ad slots. Each slot tries its fbRewardedAd object, then its
 * inMobiAd object, with Vungle tried before these only in the first slot. Any exception in the ad
 * branch is caught and logged as an analytics event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.api.NetworkUtils;
import app.home.HomeFragment2;

import com.lanmedex.android.Activities.AllTransactions.AllTransactionsActivity;
import com.lanmedex.android.Activities.Order.OrdersActivity;
import com.lanmedex.android.Activities.Setting.SettingActivity;
import com.lanmedex.android.R;

/**
 * Click handler for the home fragment: {@code action} opens all transactions (0), settings (1),
 * orders (2) or shows a rewarded ad (3).
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 select a branch in onClick; any other value makes onClick throw.
     */
    public final int action;
    /**
     * Held as Object, but cases 0 to 3 each cast it to HomeFragment2, so another type fails with
     * ClassCastException on click.
     */
    public final Object fragment;

    public MenuClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The fragment must be attached, because getActivity() is dereferenced directly;
                // the application context is used for both the connectivity check and the intent.
                if (NetworkUtils.isNetworkAvailable(((HomeFragment2) fragment).getActivity().getApplicationContext())) {
                    ((HomeFragment2) fragment).startActivity(new Intent(((HomeFragment2) fragment).getActivity().getApplicationContext(), AllTransactionsActivity.class));
                } else {
                    Toast.makeText(((HomeFragment2) fragment).getActivity().getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
                }
                break;
            // Settings opens without a connectivity check, unlike the transactions and orders
            // branches.
            case 1:
                ((HomeFragment2) fragment).startActivity(new Intent(((HomeFragment2) fragment).getActivity().getApplicationContext(), SettingActivity.class));
                break;
            case 2:
                if (NetworkUtils.isNetworkAvailable(((HomeFragment2) fragment).getActivity().getApplicationContext())) {
                    ((HomeFragment2) fragment).startActivity(new Intent(((HomeFragment2) fragment).getActivity().getApplicationContext(), OrdersActivity.class));
                } else {
                    Toast.makeText(((HomeFragment2) fragment).getActivity().getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                try {
                    // Cleared on entry, and again in the catch block and the final else; nothing
                    // in this branch sets it true.
                    HomeFragment2.isAdLoading = false;
                    if (NetworkUtils.isNetworkAvailable(((HomeFragment2) fragment).getActivity().getApplicationContext())) {
                        // The number of rewards already taken picks the ad slot.
                        if (HomeFragment2.spinResponse.getRewards() != null && HomeFragment2.spinResponse.getRewards().size() == 0) {
                            // Only the first slot tries Vungle, keyed by the vungle_reward string
                            // resource, before falling back to fbRewardedAd1 and then inMobiAd1.
                            if (com.vungle.warren.Vungle.canPlayAd(((HomeFragment2) fragment).getString(R.string.vungle_reward))) {
                                // The application context's string resolves the same resource id
                                // that canPlayAd used; no ad config is passed, and vungleCallback1
                                // receives the playback events.
                                com.vungle.warren.Vungle.playAd(((HomeFragment2) fragment).getActivity().getApplicationContext().getString(R.string.vungle_reward), null, HomeFragment2.vungleCallback1);
                            } else if (HomeFragment2.fbRewardedAd1.isAdLoaded()) {
                                HomeFragment2.fbRewardedAd1.show();
                            } else if (HomeFragment2.inMobiAd1.isReady()) {
                                HomeFragment2.inMobiAd1.show();
                            } else {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Rewarded star isn't available, Try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else if (HomeFragment2.spinResponse.getRewards() != null && HomeFragment2.spinResponse.getRewards().size() == 1) {
                            // Each later slot follows the same pattern; for example, with two
                            // rewards already taken, size() is 2 and fbRewardedAd3, then
                            // inMobiAd3, is tried.
                            if (HomeFragment2.fbRewardedAd2.isAdLoaded()) {
                                HomeFragment2.fbRewardedAd2.show();
                            } else if (HomeFragment2.inMobiAd2.isReady()) {
                                HomeFragment2.inMobiAd2.show();
                            } else {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Rewarded star isn't available, Try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else if (HomeFragment2.spinResponse.getRewards() != null && HomeFragment2.spinResponse.getRewards().size() == 2) {
                            if (HomeFragment2.fbRewardedAd3.isAdLoaded()) {
                                HomeFragment2.fbRewardedAd3.show();
                            } else if (HomeFragment2.inMobiAd3.isReady()) {
                                HomeFragment2.inMobiAd3.show();
                            } else {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Rewarded star isn't available, Try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else if (HomeFragment2.spinResponse.getRewards() != null && HomeFragment2.spinResponse.getRewards().size() == 3) {
                            if (HomeFragment2.fbRewardedAd4.isAdLoaded()) {
                                HomeFragment2.fbRewardedAd4.show();
                            } else if (HomeFragment2.inMobiAd4.isReady()) {
                                HomeFragment2.inMobiAd4.show();
                            } else {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Rewarded star isn't available, Try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else if (HomeFragment2.spinResponse.getRewards() != null && HomeFragment2.spinResponse.getRewards().size() == 4) {
                            if (HomeFragment2.fbRewardedAd5.isAdLoaded()) {
                                HomeFragment2.fbRewardedAd5.show();
                            } else if (HomeFragment2.inMobiAd5.isReady()) {
                                HomeFragment2.inMobiAd5.show();
                            } else {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Rewarded star isn't available, Try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else if (HomeFragment2.spinResponse.getRewards().size() > 4) {
                                Toast.makeText(((HomeFragment2) fragment).getActivity(), "Daily stars limit reached.", Toast.LENGTH_LONG).show();
                        } else {
                            HomeFragment2.isAdLoading = false;
                        }
                    } else {
                        Toast.makeText(((HomeFragment2) fragment).getActivity().getApplicationContext(), "No Internet Connection :(", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any failure in this branch, such as a null ad object or a null spinResponse,
                    // lands here and is reported instead of crashing the click.
                    HomeFragment2.isAdLoading = false;
                    e.printStackTrace();
                    // The bundle is empty, so the logged event carries only its name.
                    Bundle bundle = new Bundle();
                    ((HomeFragment2) fragment).getAnalytics().logEvent("adDailyReward_error", bundle);
                }
                break;
            default:
                // Codes outside 0 to 3 reach this line and throw, because no branch handles them.
                throw new NullPointerException();
        }
    }
}
