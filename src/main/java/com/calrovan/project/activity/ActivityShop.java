/*
 * Lists each coin pack as a buy button and purchases it through BillingManager, with this activity
 * as the listener. CoinsManager.init must run before CoinsBar.refresh reads the balance, and a
 * paid purchase calls onPurchased to redraw it.
 */
package com.calrovan.project.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.craftblockstudio.skinsforminecraftpe.R;

import unnamed.BillingManager;
import unnamed.CoinsBar;
import unnamed.CoinsManager;

public class ActivityShop extends FragmentActivity implements BillingManager.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        CoinsManager.init(this);
        CoinsBar.refresh(this);

        LinearLayout packs = findViewById(R.id.packs);
        for(int coins : CoinsManager.PACKS) {
            Button buy = new Button(this);
            buy.setText(getString(R.string.coins_amount_format, coins));
            // getCoinsSku maps the pack size back to its SKU: 500 gives coins_500, since 500 is
            // the smallest pack at least that big.
            buy.setOnClickListener(v -> BillingManager.getInstance().purchase(this, this, CoinsManager.getCoinsSku(coins)));
            packs.addView(buy);
        }
    }

    @Override
    public void onPurchased(String sku) {
        CoinsBar.refresh(this);
    }
}
