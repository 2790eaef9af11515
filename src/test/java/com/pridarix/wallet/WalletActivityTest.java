/*
 * Checks how WalletActivity splits a bill between the wallet balance and an amount left to
 * recharge. Every test logs in first, opens the screen with an amount extra, and waits until the
 * balance text reads ₹500.0, so every expected figure assumes that balance. pay clicks the pay
 * button and reads the split back from the result intent the activity finishes with. In that
 * intent, flag is 1 with the box ticked and 0 without.
 */
package com.pridarix.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Before
    public void login() {
        // Runs before every test, so each screen opens with a stored login.
        Screens.storeLogin();
    }

    /** WalletActivity opened with a bill, once the server's balance (500) shows. */
    private WalletActivity open(float amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("amount", amount);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // Polls until the balance is shown, so no later assertion reads the screen before it.
        Screens.await(() -> "₹500.0".equals(text(wallet, R.id.activity_payment_txtWalletAmt)));
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pays and returns the split handed back as {walletAmt, useWalletBalanceWallet, rechargeAmt}. */
    private static float[] pay(WalletActivity wallet, String flag) {
        wallet.findViewById(R.id.activity_mobile_payment_btnPay).performClick();
        ShadowActivity shadow = shadowOf(wallet);
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(flag, result.getStringExtra("flag"));
        // -1 is the default, so a missing extra shows up as -1 rather than as zero.
        return new float[]{result.getFloatExtra("walletAmt", -1), result.getFloatExtra("useWalletBalanceWallet", -1),
                result.getFloatExtra("rechargeAmt", -1)};
    }

    @Test
    public void walletCoveringTheBillPaysItAll() {
        WalletActivity wallet = open(100f);
        assertEquals("₹100.0", text(wallet, R.id.activity_payment_txtAmount));
        // Ticking the box with 500 in the wallet and a 100 bill leaves 500 - 100 = 400 in the
        // wallet and nothing payable.
        wallet.findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        assertEquals("(Updated wallet) = ₹400.0", text(wallet, R.id.activity_mobile_payment_txtAmount));
        assertEquals("Payable amount = ₹0", text(wallet, R.id.activity_mobile_payment_txtPayableAmt));
        float[] split = pay(wallet, "1");
        assertEquals(100f, split[0], 0);
        assertEquals(100f, split[1], 0);
        assertEquals(0f, split[2], 0);
    }

    @Test
    public void billOverTheWalletOrWalletUnusedLeavesTheRestToPay() {
        WalletActivity partly = open(800f);
        // With an 800 bill, the whole 500 is used: the wallet drops to 0 and 800 - 500 = 300
        // remains payable.
        partly.findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        assertEquals("(Updated wallet) = ₹0.0", text(partly, R.id.activity_mobile_payment_txtAmount));
        assertEquals("Payable amount =₹300.0", text(partly, R.id.activity_mobile_payment_txtPayableAmt));
        float[] split = pay(partly, "1");
        assertEquals(500f, split[0], 0);
        assertEquals(500f, split[1], 0);
        assertEquals(300f, split[2], 0);

        WalletActivity unused = open(800f);
        unused.findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        // A second click unticks the box, so the wallet stays at 500, the full 800 is payable and
        // flag is 0.
        unused.findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        assertEquals("(Updated wallet) = ₹500.0", text(unused, R.id.activity_mobile_payment_txtAmount));
        assertEquals("Payable amount = ₹800.0", text(unused, R.id.activity_mobile_payment_txtPayableAmt));
        split = pay(unused, "0");
        // walletAmt is expected as the smaller of bill and balance, 500 here, even with the box
        // unticked; only useWalletBalanceWallet drops to 0.
        assertEquals(500f, split[0], 0);
        assertEquals(0f, split[1], 0);
        assertEquals(800f, split[2], 0);
    }

    @Test
    public void boxRestoredTickedAfterRotationPaysTheRestOfTheBalance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("amount", 800f);
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        // The box is ticked before recreate(), which saves and restores instance state as a
        // rotation would.
        controller.get().findViewById(R.id.activity_mobile_payment_checkbox_btn).performClick();
        WalletActivity wallet = controller.recreate().get();
        // The recreated activity has a new view tree, so the wait for the balance runs again on
        // it.
        Screens.await(() -> "₹500.0".equals(text(wallet, R.id.activity_payment_txtWalletAmt)));
        float[] split = pay(wallet, "1");
        // The restored tick still spends the whole 500, leaving 800 - 500 = 300 to recharge.
        assertEquals(500f, split[1], 0);
        assertEquals(300f, split[2], 0);
    }
}
