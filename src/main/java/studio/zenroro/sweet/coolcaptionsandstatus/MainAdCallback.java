package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.Intent;
import android.os.Bundle;

import unnamed.Category;
import unnamed.r1;
import unnamed.v1;

/**
 * Full-screen callback for MainActivity's interstitial. d() loads the next interstitial, then
 * opens SecondActivity for the category at pendingPosition.
 */
public final class MainAdCallback
    extends r1 {
    public final MainActivity.InterstitialLoadCallback listener;

    @Override
    public void d() {
      MainActivity.InterstitialLoadCallback callback = this.listener;
      callback.outer.loadInterstitialAd();
      // pendingPosition must still be a valid index into categories when d() runs.
      Category category = callback.outer.categories.get(callback.outer.pendingPosition);
      Intent intent1 = new Intent(callback.outer, SecondActivity.class);
      Bundle bundle1 = new Bundle();
      bundle1.putInt("category_id", category.id);
      bundle1.putString("category_title", category.title);
      intent1.putExtra("data_main", bundle1);
      callback.outer.startActivity(intent1);
    }

    public MainAdCallback(MainActivity.InterstitialLoadCallback callback) {
      this.listener = callback;
    }

    @Override
    public void e(v1 adError) {
      // Both e() and f() drop the stored interstitial; an ad that fails to show still opens the
      // category through d().
      this.listener.outer.interstitialAd = null;
      d();
    }

    @Override
    public void f() {
      this.listener.outer.interstitialAd = null;
    }
  }
