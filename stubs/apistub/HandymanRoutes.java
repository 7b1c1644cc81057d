/* Server stand-in, handyman part: services per segment, the providers of chosen services, a provider's profile. */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static apistub.StubServer.ok;
import static apistub.StubServer.refuse;
import static apistub.StubServer.user;

class HandymanRoutes {
    static void register(StubServer server) {
        JsonObject handyman = server.data.getAsJsonObject("handyman");

        server.route("user/handyman/services", call -> {
            user(call);
            if (!handyman.has(call.param("segment_id"))) {
                return refuse("No services in this segment");
            }
            JsonObject segment = handyman.getAsJsonObject(call.param("segment_id")).deepCopy();
            segment.add("arr_services", segment.remove("services"));
            return ok("Services", segment);
        });

        // the segment's providers offering every chosen service, each with its price for them all
        server.route("user/handyman/providers", call -> {
            user(call);
            JsonArray chosen = JsonParser.parseString(call.param("selected_services")).getAsJsonArray();
            JsonArray providers = new JsonArray();
            for (JsonObject provider : ofSegment(server, call.param("segment_id"))) {
                JsonObject prices = provider.getAsJsonObject("prices");
                double amount = 0;
                boolean offers = true;
                for (JsonElement service : chosen) {
                    String id = service.getAsJsonObject().get("service_type_id").getAsString();
                    offers &= prices.has(id);
                    amount += prices.has(id) ? prices.get(id).getAsDouble() : 0;
                }
                if (offers) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "distance", "rating"}) {
                        row.add(key, provider.get(key));
                    }
                    row.addProperty("amount", amount);
                    row.add("currency", handyman.getAsJsonObject(call.param("segment_id")).get("currency"));
                    providers.add(row);
                }
            }
            return providers.size() == 0 ? refuse("No provider offers these services") : ok("Providers", providers);
        });

        server.route("user/handyman/provider-profile", call -> {
            user(call);
            for (JsonObject provider : ofSegment(server, null)) {
                if (provider.get("id").getAsString().equals(call.param("provider_id"))) {
                    JsonObject segment = handyman.getAsJsonObject(provider.get("segment_id").getAsString());
                    JsonArray services = new JsonArray();
                    for (JsonElement element : segment.getAsJsonArray("services")) {
                        JsonObject service = element.getAsJsonObject().deepCopy();
                        String id = service.get("id").getAsString();
                        if (provider.getAsJsonObject("prices").has(id)) {
                            service.add("amount", provider.getAsJsonObject("prices").get(id));
                            services.add(service);
                        }
                    }
                    JsonObject profile = new JsonObject();
                    profile.add("id", provider.get("id"));
                    profile.add("name", provider.get("name"));
                    profile.add("currency", segment.get("currency"));
                    profile.add("arr_services", services);
                    profile.add("driver_gallery", provider.get("gallery"));
                    profile.add("driver_reviews", provider.get("reviews"));
                    return ok("Profile", profile);
                }
            }
            return refuse("No such provider");
        });
    }

    /**
     * The providers of one segment, or all of them for null.
     */
    private static List<JsonObject> ofSegment(StubServer server, String segmentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (segmentId == null || provider.get("segment_id").getAsString().equals(segmentId)) {
                list.add(provider);
            }
        }
        return list;
    }
}
