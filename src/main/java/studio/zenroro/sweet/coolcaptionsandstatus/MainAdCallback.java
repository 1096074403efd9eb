package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.Category;

/**
 * Full-screen callback for MainActivity's interstitial. onAdDismissedFullScreenContent() loads the
 * next interstitial, then opens SecondActivity for the category at pendingPosition.
 */
public final class MainAdCallback
    extends FullScreenContentCallback {
    public final MainActivity.InterstitialLoadCallback listener;

    @Override
    public void onAdDismissedFullScreenContent() {
      MainActivity.InterstitialLoadCallback callback = this.listener;
      callback.outer.loadInterstitialAd();
      // pendingPosition must still be a valid index into categories when this runs.
      Category category = callback.outer.categories.get(callback.outer.pendingPosition);
      Intent intent = new Intent(callback.outer, SecondActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("category_id", category.id);
      bundle.putString("category_title", category.title);
      intent.putExtra("data_main", bundle);
      callback.outer.startActivity(intent);
    }

    public MainAdCallback(MainActivity.InterstitialLoadCallback callback) {
      this.listener = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
      // Both this and onAdShowedFullScreenContent() drop the stored interstitial; an ad that
      // fails to show still opens the category through onAdDismissedFullScreenContent().
      this.listener.outer.interstitialAd = null;
      onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
      this.listener.outer.interstitialAd = null;
    }
  }
