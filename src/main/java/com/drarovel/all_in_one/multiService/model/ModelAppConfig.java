/*
 * Models the configuration answer as nested read-only beans: a result string and a data object.
 * The data object groups general settings with wallet package amounts, ride settings, registration
 * settings, the payment options with their parameters, and the service segments. Other screens
 * read it once the session stores it: the home builds one entry per segment, and the
 * forgot-password screen reads register.user_email_otp.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * The app configuration the server answers at start-up.
 */
public class ModelAppConfig {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GeneralConfigBean general_config;
        private RideConfigBean ride_config;
        private RegisterBean register;
        private List<PaymentOptionBean> paymentOption;
        private List<SegmentBean> segments;

        public GeneralConfigBean getGeneral_config() {
            return general_config;
        }

        public RideConfigBean getRide_config() {
            return ride_config;
        }

        public RegisterBean getRegister() {
            return register;
        }

        public List<PaymentOptionBean> getPaymentOption() {
            return paymentOption;
        }

        public List<SegmentBean> getSegments() {
            return segments;
        }

        public static class GeneralConfigBean {
            /**
             * One entry per wallet package, each carrying only an amount.
             */
            private List<UserWalletPackageBean> user_wallet_package;

            public List<UserWalletPackageBean> getUser_wallet_package() {
                return user_wallet_package;
            }

            public static class UserWalletPackageBean {
                /**
                 * Kept as a string, so any sum or comparison needs a parse first.
                 */
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }
        }

        public static class RideConfigBean {
            /**
             * A primitive, so it reads false unless the answer sets it to true.
             */
            private boolean category_vehicle_type_module;

            public boolean isCategory_vehicle_type_module() {
                return category_vehicle_type_module;
            }
        }

        public static class RegisterBean {
            /**
             * NewForgotPassoword asks for an e-mail when this is true and for a phone number when
             * it is false; if unset, it is false.
             */
            private boolean user_email_otp;

            public boolean isUser_email_otp() {
                return user_email_otp;
            }
        }

        public static class PaymentOptionBean {
            private int id;
            private String name;
            private String slug;
            private String params;
            /**
             * The parameters come in two forms, params as one string and params_arr as named
             * fields, and this class does not link the two.
             */
            private ParamsArrBean params_arr;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }

            public String getParams() {
                return params;
            }

            public ParamsArrBean getParams_arr() {
                return params_arr;
            }

            public static class ParamsArrBean {
                private String api_public_key;
                private String api_secret_key;
                private String api_encrypted_key;
                /**
                 * The gateway condition is text like the keys, not a flag, so any check on it
                 * compares strings.
                 */
                private String gateway_condition;

                public String getApi_public_key() {
                    return api_public_key;
                }

                public String getApi_secret_key() {
                    return api_secret_key;
                }

                public String getApi_encrypted_key() {
                    return api_encrypted_key;
                }

                public String getGateway_condition() {
                    return gateway_condition;
                }
            }
        }

        /**
         * A service segment the home lists: its id, slug, name and who sets its prices.
         */
        public static class SegmentBean {
            /**
             * The home sends this as the segment_id extra and sends slug and name as the slug and
             * service_name extras; name also forms the entry's label.
             */
            private int id;
            private String slug;
            private String name;
            /**
             * The home calls equals on this, so every segment needs a value: exactly ADMIN gives
             * admin pricing, and anything else gives provider pricing.
             */
            private String price_card_owner;

            public int getId() {
                return id;
            }

            public String getSlug() {
                return slug;
            }

            public String getName() {
                return name;
            }

            public String getPrice_card_owner() {
                return price_card_owner;
            }
        }
    }
}
