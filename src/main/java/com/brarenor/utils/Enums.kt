/*
 * Groups the app's fixed value sets as enums nested in one otherwise empty class, so callers refer
 * to them as Enums.Type.Y and so on. None of the enums declares fields, constructors or methods;
 * each offers only what Kotlin enums provide, such as name, ordinal, values and valueOf.
 */
package com.brarenor.utils

/**
 * The outer class holds no state. The nested enums are static members, so no Enums instance is
 * needed to use them.
 */
class Enums {

    /**
     * Type and Raining both hold just Y and N, but they are separate types. A value of one is
     * never equal to a value of the other, even when the names match.
     */
    enum class Type {
        Y,
        N
    }

    enum class RegisteredBy {
        EMAIL,
        FACEBOOK,
        TWITTER,
        GOOGLE
    }

    enum class CashPaymentAt {
        DROP_OFF,
        PICKUP
    }

    enum class OrderType{
        DELIVER_NOW,
        DELIVER_LATER
    }

    enum class Raining {
        Y,
        N
    }

    enum class AppMessagesType {
        TRACK_YOUR_ORDER,
        ORDER_SUMMARY,
        ENTER_ORDER_DETAILS,
        ORDER_SUMMARY_WALLET
    }

    /**
     * AppType, PromoType, SelectionType and PromotionType each hold a single constant, so values()
     * returns one element and its ordinal is 0.
     */
    enum class AppType {
        CUSTOMER
    }

    enum class Status {
        OK,
        CLOSED
    }

    enum class MessageType {
        MESSAGE, IMAGE, LOCATION, RECEIPT, AUDIO
    }

    enum class Registration {
        REGISTER,
        UNREGISTER
    }

    enum class Notifications {
        ORDER_REMINDER,
        CHAT,
        RIDER_ASSGINED,
        PICK_UP,
        IS_AT_PICKUP,
        START_DROPOFF,
        DROPOFF,
        COMPLETED_BY_RIDER,
        ACCEPT_PAYMENT,
        CANCELED_ORDER,
        ADMIN,
        IS_AT_DROPOFF,
        RECEIVED_LOYALTY_POINTS,
        RECURRING_ORDER_NO_RIDER
    }

    /**
     * Any valueOf lookup must match these names exactly, case included, with AUTO_CENCELED as
     * spelled. An unknown string throws IllegalArgumentException rather than returning null.
     */
    enum class OrderStatus {
        IN_PROGRESS,
        PENDING,
        COMPLETED,
        CANCELLED,
        INACTIVE,
        CANCELED_BY_ADMIN,
        AUTO_CENCELED,
        ACTIVE,
        DELETED

    }

    /**
     * Matches OrderStatus except that it spells CANCELED with one L. The two enums can't be
     * converted into each other by name for that constant.
     */
    enum class RecurringOrderStatus {
        IN_PROGRESS,
        PENDING,
        COMPLETED,
        CANCELED,
        INACTIVE,
        CANCELED_BY_ADMIN,
        AUTO_CENCELED,
        ACTIVE,
        DELETED

    }

    enum class PromoType {
        PERCENTAGE
    }

    enum class PostType {
        ORDER,
        REORDER
    }

    enum class SelectionType {
        SINGLE
    }

    enum class AfterSelectionType {
        IMAGE,
        TEXT
    }

    enum class AfterSelectionValidation {
        REQURIED,
        OPTIONAL
    }

    /**
     * Ordinals follow declaration order, so here PENDING is 0 and COMPLETED is 2. Inserting or
     * reordering constants changes ordinal and compareTo results for anything that stores or
     * compares them.
     */
    enum class OrderReqType {
        PENDING,
        CANCELLED,
        COMPLETED
    }

    /**
     * NONE is declared last, so adding a category after it changes NONE's ordinal.
     */
    enum class HomeCategoryType {
        WATER_FILTER,
        HARDWARE,
        STATIONERY,
        HOME,
        ANY_STORE,
        RESTAURANT,
        PARCEL,
        MEDICINE,
        GROCERY,
        ELECTRONIC,
        CLOTHES,
        FLOWERS,
        GIFT,
        HEALTH_BEAUTY,
        HOME_LIFESTYLE,
        AUTOMOTIVE,
        BABIES_TOYS,
        PROMOTION,
        NONE
    }

    enum class PushMode{
        SHOP_LIST,
        SET_LOCATION,
        CATEGORY_LIST
    }

    enum class LevelType {
        PLATINUM,
        GOLD,
        SILVER
    }

    enum class EventType {
        FB,
        FIREBASE,
        MYR,
        PURCHASE
    }

    enum class PaymentStatus {
        PENDING,
        PAID
    }
    enum class ShopType {
        PROMOTION_FILTER,
        HOME,
        CHANGE_CATEGORY
    }

    enum class PlatformType {
        FACEBOOK,
        GOOGLE,
        BRANCH
    }

    /**
     * Holds fifteen constants, and values() returns them in this declared order.
     */
    enum class WalletType {
        THROUGH_LOYALTY_POINTS,
        REFUND_BY_ADMIN,
        REFUND_CONSUME_FOR_ORDER,
        CONSUME_FOR_ORDER,
        RECEIVED_POINTS,
        SEND_POINTS,
        RECHARGE,
        REFERRAL_FIRST_ORDER,
        REFERRAL,
        ORDER_COMMISSION,
        ORDER_MERCHANT_CONTRIBUTION,
        RIDER_DEFAULT_CREDIT_POINTS,
        ORDER_COMMISSION_REFUNDED,
        PENDING_OLD_COMMISSION,
        WITHDRAWAL
    }

    /**
     * ADD also appears in ActionTypeCart. The two are distinct types, so comparing across them is
     * never true.
     */
    enum class TransactionType {
        DEDUCT,
        ADD
    }

    enum class PaymentHistory {
        TRANSACTION_HISTORY,
        RECHARGE_HISTORY,
        RECENT_TRANSACTION
    }

    enum class PaymentMode {
        CASH,
        WALLET,
        ONLINE
    }

    enum class HistoryStatus {
        REJECTED,
        APPROVED,
        PENDING
    }

    enum class HomePromotionType {
        URL,
        SHOP
    }

    enum class OptionsType {
        SELECT_BOX,
        LIST,
        TEXT,
        RANGE
    }

    enum class SearchType{
        MENU,
        SHOP
    }

    enum class VehicleType{
        CAR,
        BIKE
    }

    enum class TypeCategory{
        ALL,
        BREAKFAST,
        LUNCH,
        DINNER
    }

    enum class OptionSelectType {
        SINGLE,
        MULTIPLE
    }

    enum class ActionTypeCart {
        ADD,
        REMOVE
    }

    enum class ComeFromType {
        FILTER,
        SHOP_LIST
    }

    enum class DeliveryChoiceType {
        OPEN_NOW,
        PRE_ORDER
    }

    enum class TipType {
        FIXED,
        CUSTOM
    }

    enum class RedirectScreen {
        SEND_PAYMENT,
        COMPLETED_SCREEN
    }

    enum class PromotionType {
        CLEARANCE
    }

    enum class ReverseGeocodeType {
        CHANGE_LOCATION,
        ORDER_ADDRESS
    }

    enum class ChangeMobileType {
        SIGNUP,
        CHANGE_NUMBER
    }

    enum class PreOrderType {
        DAYS,
        HOURS
    }

    enum class LoyaltyPointsReqType {
        POINT_RECEIVED,
        POINT_USED,
        MY_REWARDS,
        PAST_REWARDS
    }

    enum class RewardCategoryType {
        PROMO_CODE,
        CREDIT_POINT,
        OFFLINE_VOUCHER
    }

    enum class AdsType {
        HOMEPAGE_TOP,
        HOMEPAGE_BOTTOM,
        ORDER_PENDING,
        ORDER_STATUS,
        CATEGORY_TOP
    }

    enum class SearchDataType{
        TYPING,
        SCROLLING,
        PRODUCT_NAME
    }

    enum class PointType {
        PRODUCT_PRICE,
        DELIVERY_FEE,
        REDEEM
    }

    /**
     * These constants are in mixed case, so name() yields Home, Office, Family and Other rather
     * than upper-case strings. valueOf needs that exact casing.
     */
    enum class AddressLabel{
        Home,
        Office,
        Family,
        Other
    }

    /**
     * These constants are in lower snake case, so name() returns strings such as online_time
     * exactly as written.
     */
    enum class MoreAboutRider {
        birthday,
        fastest_completion_time,
        star_saviour,
        number_of_orders_completed_today,
        furthest_distance_travelled,
        total_distance_travelled,
        online_time

    }
}
