/*
 * Models a booking update reply as a tree of mutable holders. The outer object keeps a status
 * string and one ResultBean. That ResultBean owns one B2bAgentBean, one PaymentHashKeyBean, a list
 * of ItemsBean and an untyped list of payment details, and each ItemsBean owns one TaxiFareBean.
 * Every method is a plain getter or setter, so no value is computed, checked or converted anywhere
 * in the tree. Getters return the same object or list that was set, so a change made through a
 * returned reference is seen by every holder of it. No call order is required, and fields never
 * set read as null, 0, 0.0 or false.
 */
package com.pridarix.home.recharge.paybills.taxi;

import java.util.List;

/**
 * Outer holder whose two fields are independent. A status can be present while result is still
 * null, so callers walking into the nested records must check getResult() first.
 */
public class UpdateCustomerREview {

    /**
     * Stored exactly as given. No set of allowed values is checked here, so comparing it against
     * expected text is left to the caller.
     */
    private String status;
    /**
     * Null until setResult is called. The reference is kept rather than copied, so a ResultBean
     * changed elsewhere after being passed in also changes what getResult returns.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored ResultBean itself, or null. A chained call such as getResult().getItems()
     * throws NullPointerException when setResult was never called.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole nested record in one step. Passing null is accepted and makes later
     * getResult calls return null.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One booking record. Numeric fields are primitives, so an unset id or amount reads as 0 and
     * cannot be told apart from a real zero. Fields typed Object accept a value of any class, so
     * callers must test the runtime type before casting, because a wrong cast throws
     * ClassCastException.
     */
    public static class ResultBean {

        /**
         * Defaults to 0. Nothing here ensures the id is unique or positive.
         */
        private int id;
        private String type;
        /**
         * May be null. The nested agent holder is shared by reference, so edits made through
         * getB2bAgent() change this record.
         */
        private B2bAgentBean b2bAgent;
        private String queryType;
        /**
         * Nothing keeps totalAmount, serviceTax, serviceFee and netAmount consistent, and each is
         * stored exactly as set. For example, totalAmount 1000.0 with serviceTax 50.0 leaves
         * netAmount at whatever was last set, not 1050.0.
         */
        private double totalAmount;
        /**
         * The run of Object-typed fields from here through bookingOption accepts a Number, a
         * String, null or anything else. Reading one as a number means checking instanceof Number
         * first, because casting a stored String to Double throws ClassCastException.
         */
        private Object advanceAmount;
        private Object agentCommission;
        private Object advancePecentage;
        /**
         * A double here, whereas ItemsBean.serviceTax is a String. Combining an item's tax with
         * this one therefore needs parsing first, for example turning "45.5" into 45.5 before
         * adding.
         */
        private double serviceTax;
        private Object refundAmount;
        private Object bankRefundRef;
        private Object inquiryId;
        private Object couponCode;
        private Object couponDiscount;
        private Object couponType;
        private Object couponMessage;
        private Object followUpVal;
        private Object bookingOption;
        /**
         * Free text. ItemsBean has its own tripType, and nothing ties the item's value to this
         * one.
         */
        private String tripType;
        /**
         * City ids and city names are stored side by side with no lookup between them. Setting
         * fromCityId does not update from, and setting from does not update fromCityId.
         */
        private int fromCityId;
        private String from;
        private int toCityId;
        private String to;
        /**
         * These four timestamps are longs that read as 0 when unset. No ordering is checked, so
         * toDate may be set earlier than fromDate and both are kept as given.
         */
        private long fromDate;
        private long toDate;
        private long createdDate;
        private String createdBy;
        private long updatedDate;
        private String status;
        private int customerId;
        /**
         * An int, unlike the double amounts around it, so only whole units fit. setServiceFee(49)
         * stores 49, and a fractional fee cannot be represented without a cast that drops the
         * fraction.
         */
        private int serviceFee;
        /**
         * Kept as plain text next to the hash strings in paymentHashKey. This class never reads,
         * combines or derives either value.
         */
        private String merchantKey;
        /**
         * The billing name, address, email and phone fields are unchecked strings. An empty or
         * malformed email is stored unchanged.
         */
        private String billingName;
        private String billingAddressLine1;
        private String billingAddressEmail;
        private String billingAddressPhone;
        private String paymentStatus;
        /**
         * Double arithmetic on these amounts can carry rounding error; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Totals built from these fields should be rounded by the
         * caller before display or comparison.
         */
        private double netAmount;
        private String onlineSource;
        private Object remark;
        /**
         * Defaults to false, and nothing in this class changes it except setChecked.
         */
        private boolean checked;
        private String identifier;
        private Object tripTrail;
        /**
         * Null until set. It holds the four hash strings as one unit, so replacing it swaps all
         * four at once.
         */
        private PaymentHashKeyBean paymentHashKey;
        /**
         * Stored and returned by reference, so adding to the list returned by getItems() changes
         * this record. It is null rather than empty until setItems is called, so loops over it
         * need a null check.
         */
        private List<ItemsBean> items;
        /**
         * Wildcard list. Elements read back as Object, and the compiler rejects adding anything
         * but null through this reference, so a typed list must be built before calling
         * setPaymentDetails.
         */
        private List<?> paymentDetails;

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getQueryType() {
            return queryType;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public double getServiceTax() {
            return serviceTax;
        }

        public void setServiceTax(double serviceTax) {
            this.serviceTax = serviceTax;
        }

        /**
         * Returns whatever object was set. A caller needing text can use String.valueOf, which
         * yields "null" for an unset remark instead of throwing.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getBookingOption() {
            return bookingOption;
        }

        public void setBookingOption(Object bookingOption) {
            this.bookingOption = bookingOption;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public Object getCouponMessage() {
            return couponMessage;
        }

        public void setCouponMessage(Object couponMessage) {
            this.couponMessage = couponMessage;
        }

        public Object getBankRefundRef() {
            return bankRefundRef;
        }

        public void setBankRefundRef(Object bankRefundRef) {
            this.bankRefundRef = bankRefundRef;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 0 when the id was never set, which callers cannot tell apart from a real id of
         * 0.
         */
        public int getFromCityId() {
            return fromCityId;
        }

        public void setFromCityId(int fromCityId) {
            this.fromCityId = fromCityId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        /**
         * Object-typed, so a refund of 250 may come back as an Integer, Long, Double or String,
         * depending on what was stored. After an instanceof Number check, ((Number)
         * v).doubleValue() reads any numeric form.
         */
        public Object getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(Object refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getBillingAddressPhone() {
            return billingAddressPhone;
        }

        public void setBillingAddressPhone(String billingAddressPhone) {
            this.billingAddressPhone = billingAddressPhone;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * A long that defaults to 0. ItemsBean and B2bAgentBean keep their createdDate as Object,
         * so the same name has different types across the nested holders.
         */
        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public Object getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(Object advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        public Object getFollowUpVal() {
            return followUpVal;
        }

        public void setFollowUpVal(Object followUpVal) {
            this.followUpVal = followUpVal;
        }

        public Object getInquiryId() {
            return inquiryId;
        }

        public void setInquiryId(Object inquiryId) {
            this.inquiryId = inquiryId;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public Object getCouponType() {
            return couponType;
        }

        public void setCouponType(Object couponType) {
            this.couponType = couponType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getUpdatedDate() {
            return updatedDate;
        }

        public void setUpdatedDate(long updatedDate) {
            this.updatedDate = updatedDate;
        }

        public Object getAgentCommission() {
            return agentCommission;
        }

        public void setAgentCommission(Object agentCommission) {
            this.agentCommission = agentCommission;
        }

        public String getTripType() {
            return tripType;
        }

        public void setTripType(String tripType) {
            this.tripType = tripType;
        }

        public Object getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(Object couponCode) {
            this.couponCode = couponCode;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public long getToDate() {
            return toDate;
        }

        public void setToDate(long toDate) {
            this.toDate = toDate;
        }

        public Object getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(Object couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public Object getTripTrail() {
            return tripTrail;
        }

        public void setTripTrail(Object tripTrail) {
            this.tripTrail = tripTrail;
        }

        public String getBillingAddressLine1() {
            return billingAddressLine1;
        }

        public void setBillingAddressLine1(String billingAddressLine1) {
            this.billingAddressLine1 = billingAddressLine1;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        /**
         * Returns the stored holder itself. Setting a hash through this reference updates this
         * record without calling setPaymentHashKey again.
         */
        public PaymentHashKeyBean getPaymentHashKey() {
            return paymentHashKey;
        }

        public void setPaymentHashKey(PaymentHashKeyBean paymentHashKey) {
            this.paymentHashKey = paymentHashKey;
        }

        public Object getAdvancePecentage() {
            return advancePecentage;
        }

        public void setAdvancePecentage(Object advancePecentage) {
            this.advancePecentage = advancePecentage;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public long getFromDate() {
            return fromDate;
        }

        public void setFromDate(long fromDate) {
            this.fromDate = fromDate;
        }

        public String getBillingAddressEmail() {
            return billingAddressEmail;
        }

        public void setBillingAddressEmail(String billingAddressEmail) {
            this.billingAddressEmail = billingAddressEmail;
        }

        public int getToCityId() {
            return toCityId;
        }

        public void setToCityId(int toCityId) {
            this.toCityId = toCityId;
        }

        public B2bAgentBean getB2bAgent() {
            return b2bAgent;
        }

        public void setB2bAgent(B2bAgentBean b2bAgent) {
            this.b2bAgent = b2bAgent;
        }

        public String getOnlineSource() {
            return onlineSource;
        }

        public void setOnlineSource(String onlineSource) {
            this.onlineSource = onlineSource;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, so bean-style introspection
         * sees a property named checked.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getBillingName() {
            return billingName;
        }

        public void setBillingName(String billingName) {
            this.billingName = billingName;
        }

        public double getNetAmount() {
            return netAmount;
        }

        public void setNetAmount(double netAmount) {
            this.netAmount = netAmount;
        }

        /**
         * Callers receive elements as Object and need a type check and cast for each element
         * before use.
         */
        public List<?> getPaymentDetails() {
            return paymentDetails;
        }

        public void setPaymentDetails(List<?> paymentDetails) {
            this.paymentDetails = paymentDetails;
        }

        /**
         * Returns the same list instance that was set, so the caller shares it with this record.
         * Copy the list before sorting it if this record's order must stay unchanged.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Groups four hash strings. The field names contain underscores, and bean-style property
         * names derived from these accessors keep them; for example, getPayment_hash maps to the
         * property payment_hash.
         */
        public static class PaymentHashKeyBean {

            /**
             * Each hash is stored as received. This class never computes or checks a hash, so an
             * outdated value stays until it is replaced.
             */
            private String payment_hash;
            private String vas_for_mobile_sdk_hash;
            private String get_merchant_ibibo_codes_hash;
            private String payment_related_details_for_mobile_sdk_hash;

            public String getPayment_hash() {
                return payment_hash;
            }

            public void setPayment_hash(String payment_hash) {
                this.payment_hash = payment_hash;
            }

            public String getVas_for_mobile_sdk_hash() {
                return vas_for_mobile_sdk_hash;
            }

            public void setVas_for_mobile_sdk_hash(String vas_for_mobile_sdk_hash) {
                this.vas_for_mobile_sdk_hash = vas_for_mobile_sdk_hash;
            }

            public String getGet_merchant_ibibo_codes_hash() {
                return get_merchant_ibibo_codes_hash;
            }

            public void setGet_merchant_ibibo_codes_hash(String get_merchant_ibibo_codes_hash) {
                this.get_merchant_ibibo_codes_hash = get_merchant_ibibo_codes_hash;
            }

            /**
             * Returns null until set, like the other three hashes. No hash here depends on
             * another.
             */
            public String getPayment_related_details_for_mobile_sdk_hash() {
                return payment_related_details_for_mobile_sdk_hash;
            }

            public void setPayment_related_details_for_mobile_sdk_hash(String payment_related_details_for_mobile_sdk_hash) {
                this.payment_related_details_for_mobile_sdk_hash = payment_related_details_for_mobile_sdk_hash;
            }
        }

        /**
         * Agent details attached to a booking. The primitive fields (agentId, accountBalance and
         * the four booleans) default to 0, 0.0 or false, while the Object fields default to null.
         * An absent flag such as creditAllowed therefore reads as false rather than unknown.
         */
        public static class B2bAgentBean {

            private int agentId;
            /**
             * Typed Object, unlike the long createdDate on ResultBean, so reading it as a time
             * needs an instanceof check first.
             */
            private Object createdDate;
            private Object updatedDate;
            /**
             * An Object, not a boolean, so it may be null, Boolean.TRUE or any other value.
             * Testing it with Boolean.TRUE.equals(getActive()) avoids both a cast and a
             * NullPointerException.
             */
            private Object active;
            private String name;
            private Object companyName;
            /**
             * Two phone strings with no format rule and no required order. Either may be null
             * while the other is set.
             */
            private String phone1;
            private String phone2;
            private String email;
            private String addressLine1;
            private String addressLine2;
            private String city;
            private String state;
            private Object country;
            private Object pincode;
            private String photoIdPath;
            private Object panIdPath;
            /**
             * A double that accepts any value, including a negative one. Nothing here compares it
             * with creditAllowed.
             */
            private double accountBalance;
            private boolean creditAllowed;
            private Object perBookingCommission;
            /**
             * The four fields ending in CanPercentage are Object-typed, and nothing here relates
             * them or picks one of them. Any choice between standardCanPercentage and the
             * within-hours values happens in caller code.
             */
            private Object standardCanPercentage;
            private Object metaConcession;
            private String agentType;
            private Object serviceFeePercentage;
            private Object notificationEnabled;
            private Object subAgentEmail;
            private Object serviceTaxNumber;
            private boolean invoiceWithPrice;
            private Object distributerInfo;
            private boolean isAffiliate;
            private Object apiIntgOneTimeFee;
            /**
             * Stored as plain text with no URL parsing, so a malformed value is kept unchanged.
             */
            private String websiteUrl;
            private Object within72HrsCanPercentage;
            private Object within48HrsCanPercentage;
            private Object within24HrsCanPercentage;
            /**
             * statusUpdateCallback and driverUpdateCallback are only held here. No method in this
             * class invokes or inspects them.
             */
            private Object statusUpdateCallback;
            private Object driverUpdateCallback;
            private boolean invoiceWithAgentName;
            private Object panNumber;

            /**
             * Returns null when never set. A caller doing arithmetic with it must handle both null
             * and a non-Number value.
             */
            public Object getWithin72HrsCanPercentage() {
                return within72HrsCanPercentage;
            }

            public void setWithin72HrsCanPercentage(Object within72HrsCanPercentage) {
                this.within72HrsCanPercentage = within72HrsCanPercentage;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPhone2() {
                return phone2;
            }

            public void setPhone2(String phone2) {
                this.phone2 = phone2;
            }

            public Object getWithin48HrsCanPercentage() {
                return within48HrsCanPercentage;
            }

            public void setWithin48HrsCanPercentage(Object within48HrsCanPercentage) {
                this.within48HrsCanPercentage = within48HrsCanPercentage;
            }

            public Object getDistributerInfo() {
                return distributerInfo;
            }

            public void setDistributerInfo(Object distributerInfo) {
                this.distributerInfo = distributerInfo;
            }

            public Object getPanNumber() {
                return panNumber;
            }

            public void setPanNumber(Object panNumber) {
                this.panNumber = panNumber;
            }

            public String getPhone1() {
                return phone1;
            }

            public void setPhone1(String phone1) {
                this.phone1 = phone1;
            }

            public Object getNotificationEnabled() {
                return notificationEnabled;
            }

            public void setNotificationEnabled(Object notificationEnabled) {
                this.notificationEnabled = notificationEnabled;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPhotoIdPath() {
                return photoIdPath;
            }

            public void setPhotoIdPath(String photoIdPath) {
                this.photoIdPath = photoIdPath;
            }

            public Object getPanIdPath() {
                return panIdPath;
            }

            public void setPanIdPath(Object panIdPath) {
                this.panIdPath = panIdPath;
            }

            public boolean isInvoiceWithAgentName() {
                return invoiceWithAgentName;
            }

            public void setInvoiceWithAgentName(boolean invoiceWithAgentName) {
                this.invoiceWithAgentName = invoiceWithAgentName;
            }

            public Object getStatusUpdateCallback() {
                return statusUpdateCallback;
            }

            public void setStatusUpdateCallback(Object statusUpdateCallback) {
                this.statusUpdateCallback = statusUpdateCallback;
            }

            public Object getPerBookingCommission() {
                return perBookingCommission;
            }

            public void setPerBookingCommission(Object perBookingCommission) {
                this.perBookingCommission = perBookingCommission;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The field itself is named isAffiliate, so these accessors are isIsAffiliate and
             * setIsAffiliate. Bean-style introspection sees a property named isAffiliate, matching
             * the field.
             */
            public boolean isIsAffiliate() {
                return isAffiliate;
            }

            public void setIsAffiliate(boolean isAffiliate) {
                this.isAffiliate = isAffiliate;
            }

            public String getWebsiteUrl() {
                return websiteUrl;
            }

            public void setWebsiteUrl(String websiteUrl) {
                this.websiteUrl = websiteUrl;
            }

            public Object getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(Object createdDate) {
                this.createdDate = createdDate;
            }

            public Object getStandardCanPercentage() {
                return standardCanPercentage;
            }

            public void setStandardCanPercentage(Object standardCanPercentage) {
                this.standardCanPercentage = standardCanPercentage;
            }

            /**
             * Returns 0.0 both for a balance that was never set and for a real zero balance.
             */
            public double getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(double accountBalance) {
                this.accountBalance = accountBalance;
            }

            /**
             * Returns false both when credit was explicitly disallowed and when the flag was never
             * set.
             */
            public boolean isCreditAllowed() {
                return creditAllowed;
            }

            public void setCreditAllowed(boolean creditAllowed) {
                this.creditAllowed = creditAllowed;
            }

            public Object getMetaConcession() {
                return metaConcession;
            }

            public void setMetaConcession(Object metaConcession) {
                this.metaConcession = metaConcession;
            }

            public Object getUpdatedDate() {
                return updatedDate;
            }

            public void setUpdatedDate(Object updatedDate) {
                this.updatedDate = updatedDate;
            }

            /**
             * Returns 0 when unset. ResultBean has no agent id field of its own, so this is the
             * only place the agent's id is kept.
             */
            public int getAgentId() {
                return agentId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public Object getWithin24HrsCanPercentage() {
                return within24HrsCanPercentage;
            }

            public void setWithin24HrsCanPercentage(Object within24HrsCanPercentage) {
                this.within24HrsCanPercentage = within24HrsCanPercentage;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public void setAddressLine2(String addressLine2) {
                this.addressLine2 = addressLine2;
            }

            public String getAddressLine1() {
                return addressLine1;
            }

            public void setAddressLine1(String addressLine1) {
                this.addressLine1 = addressLine1;
            }

            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public Object getPincode() {
                return pincode;
            }

            public void setPincode(Object pincode) {
                this.pincode = pincode;
            }

            public Object getServiceFeePercentage() {
                return serviceFeePercentage;
            }

            public void setServiceFeePercentage(Object serviceFeePercentage) {
                this.serviceFeePercentage = serviceFeePercentage;
            }

            public Object getSubAgentEmail() {
                return subAgentEmail;
            }

            public void setSubAgentEmail(Object subAgentEmail) {
                this.subAgentEmail = subAgentEmail;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Object getDriverUpdateCallback() {
                return driverUpdateCallback;
            }

            public void setDriverUpdateCallback(Object driverUpdateCallback) {
                this.driverUpdateCallback = driverUpdateCallback;
            }

            public String getAgentType() {
                return agentType;
            }

            public void setAgentType(String agentType) {
                this.agentType = agentType;
            }

            /**
             * Returns the raw Object as stored. No conversion to a boolean happens here.
             */
            public Object getActive() {
                return active;
            }

            public void setActive(Object active) {
                this.active = active;
            }

            public boolean isInvoiceWithPrice() {
                return invoiceWithPrice;
            }

            public void setInvoiceWithPrice(boolean invoiceWithPrice) {
                this.invoiceWithPrice = invoiceWithPrice;
            }

            public Object getServiceTaxNumber() {
                return serviceTaxNumber;
            }

            public void setServiceTaxNumber(Object serviceTaxNumber) {
                this.serviceTaxNumber = serviceTaxNumber;
            }

            public Object getApiIntgOneTimeFee() {
                return apiIntgOneTimeFee;
            }

            public void setApiIntgOneTimeFee(Object apiIntgOneTimeFee) {
                this.apiIntgOneTimeFee = apiIntgOneTimeFee;
            }
        }

        /**
         * One booked item inside ResultBean.items. It repeats trip data that ResultBean also holds
         * (tripType, city ids and names, dates), but nothing keeps the copies in step, so an
         * item's fromCityId may differ from the record's. Hotel fields sit beside the taxi fields
         * and stay null when unset.
         */
        public static class ItemsBean {

            private int itemId;
            /**
             * Text, not a number. Double.parseDouble on it throws NumberFormatException for an
             * empty or non-numeric string and NullPointerException for null.
             */
            private String serviceTax;
            private String itemType;
            /**
             * An int defaulting to 0. Nothing multiplies it into grossAmount or any other field.
             */
            private int quantity;
            /**
             * Not linked to startReading and endReading. With readings 1200 and 1350 the
             * difference is 150, but totalKm keeps whatever value was set.
             */
            private int totalKm;
            private Object extraCharges;
            private int bookingId;
            private Object createdDate;
            private Object updatedDate;
            private Object status;
            private Object vendors;
            private String category;
            /**
             * Null until set. The fare figures for this item live in that nested holder rather
             * than on the item itself.
             */
            private TaxiFareBean taxiFare;
            /**
             * Luggage and seating capacities are strings, so a value such as "4" must be parsed
             * before any numeric comparison.
             */
            private String luggageCapacity;
            private String seatingCapacity;
            private String fromAddress;
            private String toAddress;
            private String fromCity;
            /**
             * Reads false both when unset and when the item was explicitly marked as not
             * multi-city.
             */
            private boolean multiCity;
            private String tripType;
            private int fromCityId;
            private String toCity;
            private int toCityId;
            /**
             * Longs that default to 0. As on ResultBean, no ordering between fromDate and toDate
             * is checked.
             */
            private long fromDate;
            private long toDate;
            /**
             * The two readings are stored independently, and an end reading below the start is
             * accepted; for example, 500 followed by 400 is kept as is.
             */
            private int startReading;
            private int endReading;
            private Object vendor;
            private Object driver;
            private Object totalHours;
            private Object extraHours;
            private Object taxiType;
            private Object taxiNo;
            private Object seatQuantity;
            /**
             * An int, while the ResultBean amounts are doubles. Storing a double total here needs
             * a cast that drops the fraction; for example, (int) 1250.75 is 1250.
             */
            private int grossAmount;
            /**
             * The Object fields from here through merchantId hold any value or null. The
             * hotel-related ones stay null on items where they were never set.
             */
            private Object seatVehicleId;
            private Object darshanPackageId;
            private Object hotelConfirmationReference;
            private Object hotelName;
            private Object hotelCity;
            private Object hotelState;
            private Object hotelPhone;
            private Object hotelMealPlan;
            private Object hotelVendor;
            private Object markup;
            private Object allocatedSeats;
            private Object actualVendorAmount;
            private Object netVendorAmount;
            private Object merchantId;
            /**
             * Whole percent only, while TaxiFareBean.serviceTaxPercent is a double. Copying 12.5
             * from the fare into this field needs a cast, which gives 12.
             */
            private int serviceTaxPercent;


            public Object getHotelState() {
                return hotelState;
            }

            public void setHotelState(Object hotelState) {
                this.hotelState = hotelState;
            }

            /**
             * Returns the raw string; no numeric form of this value is kept on the item.
             */
            public String getServiceTax() {
                return serviceTax;
            }

            public void setServiceTax(String serviceTax) {
                this.serviceTax = serviceTax;
            }

            public Object getMarkup() {
                return markup;
            }

            public void setMarkup(Object markup) {
                this.markup = markup;
            }

            public Object getSeatQuantity() {
                return seatQuantity;
            }

            public void setSeatQuantity(Object seatQuantity) {
                this.seatQuantity = seatQuantity;
            }

            public int getFromCityId() {
                return fromCityId;
            }

            public void setFromCityId(int fromCityId) {
                this.fromCityId = fromCityId;
            }

            public Object getTaxiNo() {
                return taxiNo;
            }

            public void setTaxiNo(Object taxiNo) {
                this.taxiNo = taxiNo;
            }

            public Object getNetVendorAmount() {
                return netVendorAmount;
            }

            public void setNetVendorAmount(Object netVendorAmount) {
                this.netVendorAmount = netVendorAmount;
            }

            public Object getHotelName() {
                return hotelName;
            }

            public void setHotelName(Object hotelName) {
                this.hotelName = hotelName;
            }

            public Object getHotelPhone() {
                return hotelPhone;
            }

            public void setHotelPhone(Object hotelPhone) {
                this.hotelPhone = hotelPhone;
            }

            public Object getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(Object merchantId) {
                this.merchantId = merchantId;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public Object getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(Object createdDate) {
                this.createdDate = createdDate;
            }

            public Object getExtraCharges() {
                return extraCharges;
            }

            public void setExtraCharges(Object extraCharges) {
                this.extraCharges = extraCharges;
            }

            public String getSeatingCapacity() {
                return seatingCapacity;
            }

            public void setSeatingCapacity(String seatingCapacity) {
                this.seatingCapacity = seatingCapacity;
            }


            /**
             * Returns 0 when unset, so a difference taken against startReading is only meaningful
             * once both readings have been set.
             */
            public int getEndReading() {
                return endReading;
            }

            public void setEndReading(int endReading) {
                this.endReading = endReading;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getHotelMealPlan() {
                return hotelMealPlan;
            }

            public void setHotelMealPlan(Object hotelMealPlan) {
                this.hotelMealPlan = hotelMealPlan;
            }

            public long getToDate() {
                return toDate;
            }

            public void setToDate(long toDate) {
                this.toDate = toDate;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public long getFromDate() {
                return fromDate;
            }

            public void setFromDate(long fromDate) {
                this.fromDate = fromDate;
            }

            public Object getAllocatedSeats() {
                return allocatedSeats;
            }

            public void setAllocatedSeats(Object allocatedSeats) {
                this.allocatedSeats = allocatedSeats;
            }

            public int getToCityId() {
                return toCityId;
            }

            public void setToCityId(int toCityId) {
                this.toCityId = toCityId;
            }

            public String getFromCity() {
                return fromCity;
            }

            public void setFromCity(String fromCity) {
                this.fromCity = fromCity;
            }

            public String getToAddress() {
                return toAddress;
            }

            public void setToAddress(String toAddress) {
                this.toAddress = toAddress;
            }

            public Object getTaxiType() {
                return taxiType;
            }

            public void setTaxiType(Object taxiType) {
                this.taxiType = taxiType;
            }

            public int getBookingId() {
                return bookingId;
            }

            public void setBookingId(int bookingId) {
                this.bookingId = bookingId;
            }

            /**
             * Returns the stored figure as set. It is not recomputed from the odometer readings.
             */
            public int getTotalKm() {
                return totalKm;
            }

            public void setTotalKm(int totalKm) {
                this.totalKm = totalKm;
            }

            public Object getSeatVehicleId() {
                return seatVehicleId;
            }

            public void setSeatVehicleId(Object seatVehicleId) {
                this.seatVehicleId = seatVehicleId;
            }

            public Object getActualVendorAmount() {
                return actualVendorAmount;
            }

            public void setActualVendorAmount(Object actualVendorAmount) {
                this.actualVendorAmount = actualVendorAmount;
            }

            /**
             * Returns 0 for an item whose gross amount was never set.
             */
            public int getGrossAmount() {
                return grossAmount;
            }

            public void setGrossAmount(int grossAmount) {
                this.grossAmount = grossAmount;
            }

            public boolean isMultiCity() {
                return multiCity;
            }

            public void setMultiCity(boolean multiCity) {
                this.multiCity = multiCity;
            }

            public Object getHotelConfirmationReference() {
                return hotelConfirmationReference;
            }

            public void setHotelConfirmationReference(Object hotelConfirmationReference) {
                this.hotelConfirmationReference = hotelConfirmationReference;
            }

            public Object getDarshanPackageId() {
                return darshanPackageId;
            }

            public void setDarshanPackageId(Object darshanPackageId) {
                this.darshanPackageId = darshanPackageId;
            }

            public int getStartReading() {
                return startReading;
            }

            public void setStartReading(int startReading) {
                this.startReading = startReading;
            }

            public Object getDriver() {
                return driver;
            }

            public void setDriver(Object driver) {
                this.driver = driver;
            }

            public Object getTotalHours() {
                return totalHours;
            }

            public void setTotalHours(Object totalHours) {
                this.totalHours = totalHours;
            }

            public Object getExtraHours() {
                return extraHours;
            }

            public void setExtraHours(Object extraHours) {
                this.extraHours = extraHours;
            }

            public Object getVendor() {
                return vendor;
            }

            public void setVendor(Object vendor) {
                this.vendor = vendor;
            }

            public Object getUpdatedDate() {
                return updatedDate;
            }

            public void setUpdatedDate(Object updatedDate) {
                this.updatedDate = updatedDate;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            /**
             * Returns the nested fare itself, or null. A call such as getTaxiFare().getBaseFare()
             * needs a null check first.
             */
            public TaxiFareBean getTaxiFare() {
                return taxiFare;
            }

            public void setTaxiFare(TaxiFareBean taxiFare) {
                this.taxiFare = taxiFare;
            }

            public String getTripType() {
                return tripType;
            }

            public void setTripType(String tripType) {
                this.tripType = tripType;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public Object getHotelCity() {
                return hotelCity;
            }

            public void setHotelCity(Object hotelCity) {
                this.hotelCity = hotelCity;
            }

            public String getLuggageCapacity() {
                return luggageCapacity;
            }

            public void setLuggageCapacity(String luggageCapacity) {
                this.luggageCapacity = luggageCapacity;
            }

            public String getFromAddress() {
                return fromAddress;
            }

            public void setFromAddress(String fromAddress) {
                this.fromAddress = fromAddress;
            }

            public String getToCity() {
                return toCity;
            }

            public void setToCity(String toCity) {
                this.toCity = toCity;
            }

            public Object getVendors() {
                return vendors;
            }

            public void setVendors(Object vendors) {
                this.vendors = vendors;
            }

            public Object getHotelVendor() {
                return hotelVendor;
            }

            public void setHotelVendor(Object hotelVendor) {
                this.hotelVendor = hotelVendor;
            }

            /**
             * Returns an int percentage. Any fractional rate has already been lost by the time it
             * is stored.
             */
            public int getServiceTaxPercent() {
                return serviceTaxPercent;
            }

            public void setServiceTaxPercent(int serviceTaxPercent) {
                this.serviceTaxPercent = serviceTaxPercent;
            }

            /**
             * Fare figures for one item. Rates and counts are ints, tax values are doubles, and
             * several totals are Object. Every field is only stored, so no fare is computed from
             * baseFare, perKmRate or minKmPerDay in this class.
             */
            public static class TaxiFareBean {

                private int taxiFareId;
                /**
                 * Nothing combines these figures. A total such as baseFare 300 plus 12 per km over
                 * 100 km, giving 1500, has to be worked out by the caller and is not reflected in
                 * totalAmount.
                 */
                private int baseFare;
                private int perKmRate;
                private int extraPerKmRate;
                /**
                 * Neither tax field is derived from the other. With a 5.0 percent rate on 1000,
                 * setServiceTaxPercent(5.0) does not make totalServiceTax 50.0.
                 */
                private double serviceTaxPercent;
                private double totalServiceTax;
                /**
                 * Typed Object here but double on ResultBean, so the same name holds different
                 * types at different levels of the tree.
                 */
                private Object totalAmount;
                private int minKmPerDay;
                /**
                 * Stored separately from the enclosing item's itemId, and nothing checks that the
                 * two match.
                 */
                private int bookingItemId;
                private Object actualKms;
                private Object paidAmount;
                /**
                 * The Object-typed amount and hour fields in this block may hold null or any
                 * value, and each needs a type check before use in arithmetic.
                 */
                private Object amountToCollected;
                private Object totalHrsCharged;
                private Object extraKmCharged;
                /**
                 * Defaults to false, so an unset flag reads the same as a fare marked
                 * non-refundable.
                 */
                private boolean refundable;
                private Object packageRate;
                private Object extraDaysCharged;
                private Object extraHoursCharged;
                private Object extraPerHrRate;
                private int perDayDriverAllowance;
                private Object extraCharges;
                /**
                 * Whole-number counts. With totalDaysCharged 2 and minKmPerDay 250, a minimum of
                 * 500 km follows by arithmetic, but totalKmCharged is not raised to that minimum
                 * here.
                 */
                private int totalKmCharged;
                private int totalDaysCharged;

                /**
                 * Returns false for both an unset flag and an explicit false.
                 */
                public boolean isRefundable() {
                    return refundable;
                }

                public void setRefundable(boolean refundable) {
                    this.refundable = refundable;
                }

                public int getBaseFare() {
                    return baseFare;
                }

                public void setBaseFare(int baseFare) {
                    this.baseFare = baseFare;
                }

                public Object getExtraPerHrRate() {
                    return extraPerHrRate;
                }

                public void setExtraPerHrRate(Object extraPerHrRate) {
                    this.extraPerHrRate = extraPerHrRate;
                }

                public Object getAmountToCollected() {
                    return amountToCollected;
                }

                public void setAmountToCollected(Object amountToCollected) {
                    this.amountToCollected = amountToCollected;
                }

                public int getExtraPerKmRate() {
                    return extraPerKmRate;
                }

                public void setExtraPerKmRate(int extraPerKmRate) {
                    this.extraPerKmRate = extraPerKmRate;
                }

                public int getTaxiFareId() {
                    return taxiFareId;
                }

                public void setTaxiFareId(int taxiFareId) {
                    this.taxiFareId = taxiFareId;
                }


                public int getTotalKmCharged() {
                    return totalKmCharged;
                }

                public void setTotalKmCharged(int totalKmCharged) {
                    this.totalKmCharged = totalKmCharged;
                }

                public int getTotalDaysCharged() {
                    return totalDaysCharged;
                }

                public void setTotalDaysCharged(int totalDaysCharged) {
                    this.totalDaysCharged = totalDaysCharged;
                }




                /**
                 * Returns the raw Object. To read it as a number, check instanceof Number and then
                 * call doubleValue().
                 */
                public Object getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(Object totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getBookingItemId() {
                    return bookingItemId;
                }

                public void setBookingItemId(int bookingItemId) {
                    this.bookingItemId = bookingItemId;
                }


                public Object getPaidAmount() {
                    return paidAmount;
                }

                public void setPaidAmount(Object paidAmount) {
                    this.paidAmount = paidAmount;
                }

                public Object getTotalHrsCharged() {
                    return totalHrsCharged;
                }

                public void setTotalHrsCharged(Object totalHrsCharged) {
                    this.totalHrsCharged = totalHrsCharged;
                }

                public int getPerKmRate() {
                    return perKmRate;
                }

                public void setPerKmRate(int perKmRate) {
                    this.perKmRate = perKmRate;
                }

                public Object getExtraKmCharged() {
                    return extraKmCharged;
                }

                public void setExtraKmCharged(Object extraKmCharged) {
                    this.extraKmCharged = extraKmCharged;
                }

                public Object getPackageRate() {
                    return packageRate;
                }

                public void setPackageRate(Object packageRate) {
                    this.packageRate = packageRate;
                }

                public Object getExtraDaysCharged() {
                    return extraDaysCharged;
                }

                public void setExtraDaysCharged(Object extraDaysCharged) {
                    this.extraDaysCharged = extraDaysCharged;
                }

                public Object getExtraHoursCharged() {
                    return extraHoursCharged;
                }

                public void setExtraHoursCharged(Object extraHoursCharged) {
                    this.extraHoursCharged = extraHoursCharged;
                }

                public Object getExtraCharges() {
                    return extraCharges;
                }

                public void setExtraCharges(Object extraCharges) {
                    this.extraCharges = extraCharges;
                }

                public int getMinKmPerDay() {
                    return minKmPerDay;
                }

                public void setMinKmPerDay(int minKmPerDay) {
                    this.minKmPerDay = minKmPerDay;
                }

                /**
                 * Returns the double rate as stored. It is not compared with
                 * ItemsBean.serviceTaxPercent.
                 */
                public double getServiceTaxPercent() {
                    return serviceTaxPercent;
                }

                public void setServiceTaxPercent(double serviceTaxPercent) {
                    this.serviceTaxPercent = serviceTaxPercent;
                }

                /**
                 * Returns 0.0 when never set, the same as a real zero tax.
                 */
                public double getTotalServiceTax() {
                    return totalServiceTax;
                }

                public void setTotalServiceTax(double totalServiceTax) {
                    this.totalServiceTax = totalServiceTax;
                }

                public Object getActualKms() {
                    return actualKms;
                }

                public void setActualKms(Object actualKms) {
                    this.actualKms = actualKms;
                }

                /**
                 * An int allowance per day. Nothing multiplies it by totalDaysCharged, so any
                 * allowance total is worked out by the caller.
                 */
                public int getPerDayDriverAllowance() {
                    return perDayDriverAllowance;
                }

                public void setPerDayDriverAllowance(int perDayDriverAllowance) {
                    this.perDayDriverAllowance = perDayDriverAllowance;
                }

            }
        }
    }
}
