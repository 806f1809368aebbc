package app.qrcode.listeners

// Marker type of DispatchingListener; it declares no members.
interface FieldListener
