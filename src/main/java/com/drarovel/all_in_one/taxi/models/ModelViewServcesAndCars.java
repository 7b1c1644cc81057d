/*
 * Gson target for the vehicle answer when the category module is off:
 * data.response_data.service_types lists the service types, each with a name and its vehicles.
 * SelectCarActivity makes one heading per service type and hands its vehicle list to CarsFragment.
 * Every field reads the JSON key of exactly its own name, so serviceName and vehicleTypeName
 * expect camel-case keys while the others use underscores. A missing key leaves null, or 0 for the
 * ints.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/**
 * The vehicles of each service type, as user/cars answers them.
 */
public class ModelViewServcesAndCars {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResponseDataBean response_data;

        public ResponseDataBean getResponse_data() {
            return response_data;
        }

        public static class ResponseDataBean {
            private List<ServiceTypesBean> service_types;

            public List<ServiceTypesBean> getService_types() {
                return service_types;
            }

            public static class ServiceTypesBean {
                private String serviceName;
                private List<VehiclesBean> vehicles;

                public String getServiceName() {
                    return serviceName;
                }

                public List<VehiclesBean> getVehicles() {
                    return vehicles;
                }

                public static class VehiclesBean {
                    private int id;
                    private int service_type_id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                    /**
                     * eta and estimate_fare are held as text; nothing here parses them into
                     * numbers.
                     */
                    private String eta;
                    private String estimate_fare;
                    private String map_icon;
                    /**
                     * ride_now and ride_later are ints, like the parameters of the same names in
                     * CarSelectionInterface.onCarClick; surcharge is text, as that method takes
                     * it.
                     */
                    private int ride_now;
                    private int ride_later;
                    private String surcharge;

                    public int getId() {
                        return id;
                    }

                    public int getService_type_id() {
                        return service_type_id;
                    }

                    public String getVehicleTypeName() {
                        return vehicleTypeName;
                    }

                    public String getVehicleTypeImage() {
                        return vehicleTypeImage;
                    }

                    public String getEta() {
                        return eta;
                    }

                    public String getEstimate_fare() {
                        return estimate_fare;
                    }

                    public String getMap_icon() {
                        return map_icon;
                    }

                    public int getRide_now() {
                        return ride_now;
                    }

                    public int getRide_later() {
                        return ride_later;
                    }

                    public String getSurcharge() {
                        return surcharge;
                    }
                }
            }
        }
    }
}
