package com.lanvivex.qrcodemaster.ui.generator

/**
 * The content kinds the generator builds. The QR_TYPE extra carries a constant's name, so renaming
 * one breaks QRContentActivity.valueOf.
 */
enum class QRType {
    TEXT, URL, CONTACT, PHONE, LOCATION, WIFI, EMAIL, SMS, WHATSAPP,
    FACEBOOK, TWITTER, INSTAGRAM, YOUTUBE, TIKTOK, CALENDAR, TELEGRAM, LINKEDIN, BUSINESS
}
