/*
 * Handles the two buttons of the RemoveAds screen: action 0 closes it, and any other action shows
 * the rewarded ad if one has loaded, or a toast otherwise.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

public final class RemoveAdsClickListener implements View.OnClickListener {
	public final int action;
	public final RemoveAds ads;

	public RemoveAdsClickListener(RemoveAds removeAds, int action) {
		this.action = action;
		this.ads = removeAds;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				this.ads.finish();
				return;
			default:
				RemoveAds removeAds = this.ads;
				// adLoaded guards the call, so rewardedAd.show is reached only once loading has
				// been flagged; ObjectAdapter with action 6 is passed as the listener for the
				// earned reward.
				if (removeAds.adLoaded) {
					removeAds.rewardedAd.show(removeAds, new ObjectAdapter(this, 6));
				} else {
					Toast.makeText(removeAds.getApplicationContext(), removeAds.getResources().getString(2131951661), 1).show();
				}
				return;
		}
	}
}
