/*
 * Checks the transaction list after a stored login. The list is awaited until it gets an adapter,
 * and rows are rendered through getView. Each checked row must show its order id, description,
 * date and amount, plus a status whose text, text colour and image agree.
 */
package com.pridarix.home.recharge.paybills;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridarix.R;
import com.pridarix.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTransactionTest {

    /**
     * Returns the view itself rather than its text, so callers can read both the text and the
     * current text colour.
     */
    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /**
     * Success is expected as the word "Success" in black with the success image; failure as
     * "Failure" in red with the fail image.
     */
    private static void assertStatus(View row, String status, int color, int image) {
        assertEquals(status, text(row, R.id.transaction_container_txtSuccess).getText().toString());
        assertEquals(color, text(row, R.id.transaction_container_txtSuccess).getCurrentTextColor());
        assertEquals(image, shadowOf(((ImageView) row.findViewById(R.id.transaction_container_img)).getDrawable())
                .getCreatedFromResId());
    }

    @Test
    public void showsOneRowPerTransactionWithSuccessOrFailure() {
        // The login is stored before the screen is built, as the list is loaded for the logged-in
        // user.
        Screens.storeLogin();
        MyTransaction screen = Robolectric.buildActivity(MyTransaction.class).setup().get();
        ListView list = screen.findViewById(R.id.activity_my_transaction_listview);
        Screens.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        View first = list.getAdapter().getView(0, null, list);
        // The two spaces after "Order Id:" are part of the expected text.
        assertEquals("Order Id:  ORD5001", text(first, R.id.transaction_container_txtOrderId).getText().toString());
        assertEquals("Recharge of Airtel 9876543210", text(first, R.id.transaction_container_txtRecharge).getText().toString());
        assertEquals("2017-06-02 18:40:12", text(first, R.id.transaction_container_txtDate).getText().toString());
        // The amount has no currency sign and keeps a decimal, for example "199.0".
        assertEquals("199.0", text(first, R.id.transaction_container_txtAmt).getText().toString());
        assertStatus(first, "Success", Color.BLACK, R.drawable.success);

        // The third row is checked as a failure; the middle row's content is not checked.
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("Order Id:  ORD5003", text(third, R.id.transaction_container_txtOrderId).getText().toString());
        assertEquals("Recharge of Vodafone 9123456780", text(third, R.id.transaction_container_txtRecharge).getText().toString());
        assertEquals("49.0", text(third, R.id.transaction_container_txtAmt).getText().toString());
        assertStatus(third, "Failure", Color.RED, R.drawable.fail);
    }
}
