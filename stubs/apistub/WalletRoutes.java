/*
 * Server stand-in: the wallet top-up and the payment providers' calls. No provider is reached from here,
 * so each payment call answers as that provider's unpaid or pending state would; only wallet/addMoney
 * moves money.
 */
package apistub;

import com.google.gson.JsonObject;

import java.util.UUID;

import static apistub.StubServer.ok;
import static apistub.StubServer.refuse;
import static apistub.StubServer.user;

class WalletRoutes {
    private static final String PAY_PAGE = "https://pay.example/";

    static void register(StubServer server) {
        server.route("user/wallet/addMoney", call -> {
            JsonObject user = user(call);
            double amount;
            try {
                amount = Double.parseDouble(call.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return refuse("Enter a valid amount");
            }
            double balance = user.get("wallet_balance").getAsDouble() + amount;
            user.addProperty("wallet_balance", balance);
            return ok(String.format("Money added to your wallet. Balance: %s %.2f", user.get("currency").getAsString(), balance), null);
        });

        // requests that await the payer's approval on the phone
        server.route("user/beyonicMobileMoney", call -> awaiting(call, "Beyonic"));
        server.route("user/momopay/make-payment", call -> awaiting(call, "MoMo"));
        server.route("user/mpessaAddmoney", call -> awaiting(call, "M-PESA"));

        server.route("user/proxy_pay/initiate_transaction", call -> {
            user(call);
            JsonObject reference = new JsonObject();
            reference.addProperty("reference_id", reference());
            reference.addProperty("entity_code", server.data.get("proxypay_entity").getAsString());
            reference.addProperty("amount", call.param("amount"));
            return ok("Pay this reference at any ATM or bank app", reference);
        });

        server.route("user/online/make-payment", call -> {
            user(call);
            String token = reference();
            JsonObject page = new JsonObject();
            page.addProperty("url", PAY_PAGE + "checkout/" + token);
            page.addProperty("token", token);
            return ok("Open the payment page to pay", page);
        });

        server.route("user/quickPay", call -> {
            user(call);
            String order = reference();
            JsonObject urls = new JsonObject();
            for (String step : new String[]{"complete", "approve", "cancel", "decline"}) {
                urls.addProperty(step + "_url", PAY_PAGE + "quickpay/" + order + "/" + step);
            }
            return ok("Open the payment page to pay", urls);
        });

        server.route("user/createTransDPO", call -> {
            user(call);
            String token = UUID.randomUUID().toString();
            JsonObject link = new JsonObject();
            link.addProperty("TransactionToken", token);
            link.addProperty("url", PAY_PAGE + "dpo/" + token);
            return ok("Open the payment page to pay", link);
        });
        server.route("user/verifymobileMoneyDPO", call -> refuse("Transaction " + call.param("TransactionToken") + " is not paid"));

        server.route("user/paypal", call -> {
            user(call);
            JsonObject page = new JsonObject();
            page.addProperty("web_view_data", "<a href=\"" + PAY_PAGE + "paypal/" + reference() + "\">Pay "
                    + call.param("currency") + " " + call.param("amount") + " with PayPal</a>");
            return ok("Open the payment page to pay", page);
        });

        server.route("user/illicocash/payment", call -> {
            user(call);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoice_id", reference());
            invoice.addProperty("reference_number", reference());
            return ok("Enter the code IllicoCash sent to your phone", invoice);
        });
        server.route("user/illicocash/payment/confirm", call -> refuse("Payment " + call.param("reference_number") + " is awaiting IllicoCash's confirmation"));
    }

    private static JsonObject awaiting(StubServer.Call call, String provider) {
        JsonObject user = user(call);
        return ok(provider + " payment request sent to " + user.get("user_phone_code").getAsString()
                + user.get("user_phone_number").getAsString() + ": approve it on your phone", null);
    }

    private static String reference() {
        return String.valueOf(100000000 + (long) (Math.random() * 900000000));
    }
}
