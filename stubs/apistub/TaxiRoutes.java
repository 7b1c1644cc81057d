/* Server stand-in: vehicles, and the signed-in user's bookings and orders by segment and status. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.StubServer.ok;
import static apistub.StubServer.refuse;
import static apistub.StubServer.user;

class TaxiRoutes {
    static void register(StubServer server) {
        server.route("user/cars", call -> {
            user(call);
            return ok("Vehicles", server.data.get("cars"));
        });

        // request_type ACTIVE or PAST; without one, the active bookings
        StubServer.Route history = call -> {
            JsonArray bookings = new JsonArray();
            for (JsonObject booking : mine(server, "bookings", call)) {
                if (booking.get("active").getAsBoolean() != "PAST".equals(call.param("request_type"))) {
                    bookings.add(booking);
                }
            }
            if (bookings.size() == 0) {
                return refuse("No record found");
            }
            JsonObject data = new JsonObject();
            data.add("booking_data", bookings);
            return ok("Bookings", data);
        };
        server.route("user/booking/history", history);
        server.route("user/booking/history/active", history);

        server.route("user/handyman/get-orders", call -> orders(server, "handyman_orders", call));
        server.route("user/food/get-orders", call -> orders(server, "food_orders", call));
    }

    private static JsonObject orders(StubServer server, String kind, StubServer.Call call) {
        JsonArray orders = new JsonArray();
        for (JsonObject order : mine(server, kind, call)) {
            if (order.get("type").getAsString().equals(call.param("type"))) {
                orders.add(order);
            }
        }
        return orders.size() == 0 ? refuse("No record found") : ok("Orders", orders);
    }

    /**
     * The user's entries of one kind, of the call's segment when it names one.
     */
    private static List<JsonObject> mine(StubServer server, String kind, StubServer.Call call) {
        String userId = user(call).get("user_id").getAsString();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray(kind)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("user_id").getAsString().equals(userId)
                    && (call.param("segment_id").isEmpty() || entry.get("segment_id").getAsString().equals(call.param("segment_id")))) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
