/*
 * Tests the invoice flow reached from the wallet: choosing trips grouped by month, the running
 * total and the server's minimum, the request form's checks and the record the server stores, then
 * history and detail. openInvoices goes from the wallet to the invoice activity and waits until
 * every invoiceable trip is listed. invoiceable recomputes from server state which trips the list
 * should hold, newest first, so expectations follow the seeded data. monthStarts gives where month
 * headers belong, and groupStarts gives where the list's item decorations leave header space. The
 * activity controller is kept so tests can pause, stop and resume the screen to make it reload.
 */
package com.ixrolix.beehive;

import static com.ixrolix.beehive.WalletTest.openWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixrolix.beehive.common.dialog.InvoiceDialog;
import com.ixrolix.beehive.ui.main.personal.wallet.WalletActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceDetailActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceHistoryActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.RequestInvoiceActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.State;

/** Invoices from the wallet: choose trips, request, history and detail. */
public class InvoiceTest extends AppTest {

    @Test
    public void chooseTripsByMonthSumsAndKeepsMinimum() {
        List<State.Order> trips = invoiceable();
        ActivityController<InvoiceActivity> ctl = openInvoices();
        InvoiceActivity invoice = ctl.get();
        RecyclerView list = invoice.getBinding().list;
        // Only the rows on screen are compared, hence the child count passed to monthStarts.
        assertEquals(monthStarts(trips, list.getChildCount()), groupStarts(list));
        row(list, 0).performClick();
        row(list, 1).performClick();
        // Adding BigDecimal forms of the printed values avoids binary rounding (0.1 + 0.2 as
        // doubles gives 0.30000000000000004, as BigDecimal 0.3), so the sum matches the text the
        // app shows.
        double sum = new BigDecimal("" + trips.get(0).payFee).add(new BigDecimal("" + trips.get(1).payFee)).doubleValue();
        await(() -> texts(invoice.getBinding().total).contains("2个行程 共" + sum + "元"));
        // below the server's minimum: the app's message instead of the next screen
        synchronized (server.state) { server.state.invoiceMin = 1000; }
        // Pausing and resuming makes the screen fetch the minimum again; the wait confirms that
        // 1000 reached the view model.
        ctl.pause().resume();
        await(() -> invoice.getBinding().getViewModel().getMin() == 1000);
        // The server minimum is put back at once, but the screen keeps the 1000 it loaded, which
        // the message below reports.
        synchronized (server.state) { server.state.invoiceMin = 1.0; }
        clickText(invoice, "全选");
        clickText(invoice, "下一步");
        assertEquals("总金额大于1000.0元才能开票", toast());
        // Below the minimum no next screen is started.
        assertNull(shadowOf(invoice).getNextStartedActivity());
    }

    @Test
    public void requestInvoiceValidatesAndIsStored() {
        List<State.Order> trips = invoiceable();
        ActivityController<InvoiceActivity> ctl = openInvoices();
        InvoiceActivity invoice = ctl.get();
        RecyclerView list = invoice.getBinding().list;
        row(list, 0).performClick();
        row(list, 1).performClick();
        clickText(invoice, "下一步");
        // The invoice screen is paused and stopped as it would be under the request screen, so it
        // can be restarted at the end.
        ctl.pause().stop();
        RequestInvoiceActivity request = follow(invoice, RequestInvoiceActivity.class);
        double sum = new BigDecimal("" + trips.get(0).payFee).add(new BigDecimal("" + trips.get(1).payFee)).doubleValue();
        assertTrue(texts(request.getWindow().getDecorView()).contains(sum + "元"));
        List<EditText> fields = views(request.getWindow().getDecorView(), EditText.class);   // title, tax number, e-mail
        // Each apply submits with one more field filled, so the message expected is for the first
        // field still missing or malformed, in the order title, tax number, e-mail.
        apply(request, "请填写抬头");
        fields.get(0).setText("蜂巢科技有限公司");
        apply(request, "请填写纳税人识别号");
        fields.get(1).setText("91510100MA6C000000");
        apply(request, "请填写电子邮箱");
        // An address with no dot after the @ is expected to be refused as malformed.
        fields.get(2).setText("finance@example");
        apply(request, "请填写正确的电子邮箱");
        fields.get(2).setText("finance@example.com");
        // Waits before the submit click, as apply does, so the button does not ignore it as a
        // repeated tap.
        pauseForClickFilter();
        clickText(request, "提交申请");
        InvoiceDialog dialog = (InvoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("税号: 91510100MA6C000000"));
        clickButton(dialog, "确认提交");
        await(() -> "申请成功".equals(toast()));
        await(request::isFinishing);
        synchronized (server.state) {
            // The stored record is the last invoice in the list, the one just added by the
            // request.
            State.Invoice stored = server.state.invoices.get(server.state.invoices.size() - 1);
            assertEquals("蜂巢科技有限公司", stored.title);
            assertEquals("91510100MA6C000000", stored.taxId);
            assertEquals("finance@example.com", stored.email);
            // The order ids are joined with commas in the order the trips were chosen.
            assertEquals(trips.get(0).id + "," + trips.get(1).id, stored.orderIds);
            assertEquals(sum, stored.count, 0.001);
        }
        // back on the trips: the invoiced ones are gone and nothing is chosen
        ctl.restart().resume();
        // The invoiced trips are now marked on the server, so they drop out of the recomputed
        // list.
        List<State.Order> left = invoiceable();
        await(() -> list.getAdapter().getItemCount() == left.size());
        assertEquals(trips.size() - 2, left.size());
        await(() -> texts(invoice.getBinding().total).contains("0个行程 共0.0元"));
        assertEquals(monthStarts(left, list.getChildCount()), groupStarts(list));
    }

    @Test
    public void historyListsInvoicesAndOpensDetail() {
        synchronized (server.state) {
            State.Invoice v = new State.Invoice();
            // This record is set to title type 2 with no tax number, and the detail screen must
            // hide its tax row.
            v.id = server.state.newId(); v.staffId = 1; v.titleType = 2; v.invoiceType = 2; v.count = 88.5; v.title = "张测试";
            v.email = "zhang@example.com"; v.content = "客运服务费"; v.orderIds = "101,102"; v.state = "已开票"; v.stateCode = 1; v.time = System.currentTimeMillis();
            server.state.invoices.add(v);
        }
        InvoiceActivity invoice = openInvoices().get();
        clickText(invoice, "开票历史");
        InvoiceHistoryActivity history = follow(invoice, InvoiceHistoryActivity.class);
        int stored;
        synchronized (server.state) { stored = server.state.invoices.size(); }
        RecyclerView list = firstView(history.getWindow().getDecorView(), RecyclerView.class);
        // The expected count includes any invoices seeded earlier as well as the one added here.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stored);
        assertTrue(texts(row(list, 0)).contains("88.5元 电子发票"));
        row(list, 0).performClick();
        InvoiceDetailActivity detail = follow(history, InvoiceDetailActivity.class);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("张测试") && shown.contains("zhang@example.com") && shown.contains("88.5"));
        assertEquals(View.GONE, detail.getBinding().tax.getVisibility());
        assertEquals("101,102", detail.getInvoice().getOrderIds());
    }

    /** Main -> drawer -> wallet -> invoice, with the trips loaded. */
    private static ActivityController<InvoiceActivity> openInvoices() {
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().tvInvoice.performClick();
        ActivityController<InvoiceActivity> ctl = launch(InvoiceActivity.class, shadowOf(wallet).getNextStartedActivity());
        int n = invoiceable().size();
        RecyclerView list = ctl.get().getBinding().list;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getChildCount() > 1);
        return ctl;
    }

    /** The trips of staff 1 the server offers for an invoice, in its order (newest first). */
    private static List<State.Order> invoiceable() {
        List<State.Order> out = new ArrayList<>();
        synchronized (server.state) {
            // The orders are walked from the end of the list, so the result is in reverse
            // insertion order.
            for (int i = server.state.orders.size() - 1; i >= 0; i--) {
                State.Order o = server.state.orders.get(i);
                // Only staff 1's state-3 trips that are not yet invoiced and have a positive
                // payFee are offered.
                if (o.staffId == 1 && o.state == 3 && !o.invoiced && o.payFee > 0) out.add(o);
            }
        }
        return out;
    }

    /** Positions (below {@code shown}) of the trips that start a month. */
    private static List<Integer> monthStarts(List<State.Order> trips, int shown) {
        List<Integer> out = new ArrayList<>();
        SimpleDateFormat month = new SimpleDateFormat("yyyyMM");
        for (int i = 0; i < Math.min(shown, trips.size()); i++)
            if (i == 0 || !month.format(new Date(trips.get(i).stopTime)).equals(month.format(new Date(trips.get(i - 1).stopTime)))) out.add(i);
        return out;
    }

    /** Positions of the rows on screen that the list's decorations put a group header above (each one header high). */
    private static List<Integer> groupStarts(RecyclerView list) {
        java.util.TreeMap<Integer, Integer> out = new java.util.TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int top = 0;
            for (int d = 0; d < list.getItemDecorationCount(); d++) {
                Rect r = new Rect();
                // The top offsets of all decorations are added up; a row without a header gets 0
                // and is left out.
                list.getItemDecorationAt(d).getItemOffsets(r, list.getChildAt(i), list, null);
                top += r.top;
            }
            // The map is keyed by adapter position, so the keys come out sorted whatever order the
            // children are in.
            if (top > 0) out.put(list.getChildAdapterPosition(list.getChildAt(i)), top);
        }
        // All header offsets must be equal; a second distinct height would mean something other
        // than a header moved a row.
        assertEquals("header heights " + out, 1, new java.util.HashSet<>(out.values()).size());
        return new ArrayList<>(out.keySet());
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition has a holder only for rows that are laid out, so
        // callers use positions that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void apply(Activity request, String message) {
        // Waits past the click filter before each submit so that successive submits in one test
        // are all handled.
        pauseForClickFilter();
        clickText(request, "提交申请");
        assertEquals(message, toast());
    }
}
