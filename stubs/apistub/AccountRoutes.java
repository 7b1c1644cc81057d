/* Server stand-in: configuration, demo sign-in, CMS pages and the password calls. */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import static apistub.StubServer.ok;
import static apistub.StubServer.refuse;
import static apistub.StubServer.user;

class AccountRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void register(StubServer server) {
        JsonObject codes = new JsonObject();
        server.data.add("sent_codes", codes);
        Set<String> verified = new HashSet<>();

        server.route("user/configuration", call -> ok("Configuration", server.data.get("config")));

        // sign-in stand-in: answers the demo user's token and details
        server.route("user/demo-onboard", call -> {
            for (JsonElement user : server.data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("demo").getAsBoolean()) {
                    JsonObject details = user.getAsJsonObject().deepCopy();
                    details.remove("password");
                    return ok("Signed in", details);
                }
            }
            return refuse("No demo user");
        });

        server.route("user/cms/pages", call -> {
            JsonObject pages = server.data.getAsJsonObject("pages");
            if (!pages.has(call.param("slug"))) {
                return refuse("No page found for " + call.param("slug"));
            }
            JsonObject page = new JsonObject();
            page.addProperty("description", pages.get(call.param("slug")).getAsString());
            return ok("Page", page);
        });

        server.route("user/change-password", call -> {
            JsonObject user = user(call);
            if (!user.get("password").getAsString().equals(call.param("old_password"))) {
                return refuse("Old password is incorrect");
            }
            user.addProperty("password", call.param("new_password"));
            return ok("Password changed successfully", null);
        });

        // the SMS or mail that carries the code is a device: the code is printed instead
        server.route("user/forgot-password/send-otp", call -> {
            if (find(server, call) == null) {
                return refuse("No account with " + call.param("phone"));
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.addProperty(call.param("phone"), code);
            System.out.println("Code for " + call.param("phone") + ": " + code);
            return ok("A code has been sent to " + call.param("phone"), null);
        });

        server.route("user/forgot-password/verify-otp", call -> {
            if (!codes.has(call.param("phone")) || !call.param("otp").equals(codes.get(call.param("phone")).getAsString())) {
                return refuse("The code is wrong");
            }
            codes.remove(call.param("phone"));
            verified.add(call.param("phone"));
            return ok("Code verified", null);
        });

        server.route("user/forgotpassword", call -> {
            JsonObject user = find(server, call);
            if (user == null) {
                return refuse("No account with " + call.param("phone"));
            }
            if (!verified.remove(call.param("phone"))) {
                return refuse("Verify the code first");
            }
            user.addProperty("password", call.param("password"));
            return ok("Password reset successfully", null);
        });
    }

    /**
     * The user whose e-mail ("for" EMAIL) or phone number the call names under "phone".
     */
    private static JsonObject find(StubServer server, StubServer.Call call) {
        boolean email = "EMAIL".equals(call.param("for"));
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            String id = email ? user.get("user_email").getAsString()
                    : user.get("user_phone_code").getAsString() + user.get("user_phone_number").getAsString();
            if (id.equals(call.param("phone")) || (!email && user.get("user_phone_number").getAsString().equals(call.param("phone")))) {
                return user;
            }
        }
        return null;
    }
}
