/*
 * Checks the passbook screen. The balance comes from a UserWalletData that Gson parses from a
 * one-field JSON object and that is stored through PassDthValue. The entries are loaded after
 * setup and are waited on until the list gets an adapter. Each row is then rendered with getView,
 * and its texts and its credit or debit image are compared.
 */
package com.pridarix.home.recharge.paybills;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridarix.R;
import com.pridarix.Screens;
import com.pridarix.home.userwallet.UserWalletData;
import com.pridarix.model.PassDthValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPassbookTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the drawable resource the image was created from, so credit and
     * debit rows can be told apart by resource id instead of by pixels.
     */
    private static int image(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.passbook_data_container_img)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void showsBalanceAndOneRowPerEntryWithCreditOrDebitImage() {
        Screens.storeLogin();
        // The JSON sets only walletamount, to 500, which the screen must show as "₹500.0".
        PassDthValue.setUserWalletData(new Gson().fromJson("{\"walletamount\":500}", UserWalletData.class));
        MyPassbook passbook = Robolectric.buildActivity(MyPassbook.class).setup().get();
        assertEquals("₹500.0", ((TextView) passbook.findViewById(R.id.activity_my_passbook_txtBalance)).getText().toString());

        ListView list = passbook.findViewById(R.id.activity_my_passbook_listview);
        // The adapter stays null until the entries arrive, so the count is read only after it is
        // set.
        Screens.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        // A null convertView makes the adapter create a fresh row, so each position is checked on
        // its own view.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("₹1000.0", text(first, R.id.passbook_data_container_txtTransactionAmt));
        assertEquals("Money added to wallet", text(first, R.id.passbook_data_container_txtAdd));
        assertEquals("Transaction Id:PB100001", text(first, R.id.passbook_data_container_txtTranscationid));
        assertEquals("2017-06-01 10:15:00", text(first, R.id.passbook_data_container_txtDate));
        // The first entry, money added, must carry the credit image; the second, a recharge, must
        // carry the debit image.
        assertEquals(R.drawable.credit, image(first));

        View second = list.getAdapter().getView(1, null, list);
        assertEquals("₹199.0", text(second, R.id.passbook_data_container_txtTransactionAmt));
        assertEquals("Mobile recharge 9876543210", text(second, R.id.passbook_data_container_txtAdd));
        assertEquals("Transaction Id:PB100002", text(second, R.id.passbook_data_container_txtTranscationid));
        assertEquals(R.drawable.debit, image(second));
        // Only the id of the third entry is checked, which confirms the rows keep the order of the
        // loaded data.
        assertEquals("Transaction Id:PB100003",
                text(list.getAdapter().getView(2, null, list), R.id.passbook_data_container_txtTranscationid));
    }
}
