/*
 * Gson target for the vehicle answer when the category module is on: data.category lists the
 * categories, each with a name, its services and its vehicles. SelectCarActivity makes a heading
 * from each name and hands the whole category to CarFragmentWithCategories. Field names must match
 * the JSON keys exactly; a missing list stays null.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/**
 * The vehicle categories, each with its services and vehicles, as user/cars answers them.
 */
public class ModelViewWithCategories {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            private String name;
            /**
             * service and vehicle are two independent lists; nothing in this model links a service
             * to a vehicle.
             */
            private List<ServiceBean> service;
            private List<VehicleBean> vehicle;

            public String getName() {
                return name;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public List<VehicleBean> getVehicle() {
                return vehicle;
            }

            public static class ServiceBean {
                private int id;
                private String serviceName;

                public int getId() {
                    return id;
                }

                public String getServiceName() {
                    return serviceName;
                }
            }

            public static class VehicleBean {
                private int id;
                private String vehicleTypeName;
                private String vehicleTypeImage;

                public int getId() {
                    return id;
                }

                public String getVehicleTypeName() {
                    return vehicleTypeName;
                }

                public String getVehicleTypeImage() {
                    return vehicleTypeImage;
                }
            }
        }
    }
}
