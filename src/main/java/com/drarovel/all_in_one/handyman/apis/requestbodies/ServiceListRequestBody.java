package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * The JSON body of the service list call.
 */
public class ServiceListRequestBody {
    private String segment_id;
    private Double lat;
    private Double lng;

    public ServiceListRequestBody(String segment_id, Double lat, Double lng) {
        this.segment_id = segment_id;
        this.lat = lat;
        this.lng = lng;
    }
}
