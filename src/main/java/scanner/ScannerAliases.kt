package scanner

/** The QR scanner's callback, its result and its decoder factory (zxing-android-embedded) under the names the scan screens use. */
typealias BarcodeListener = com.journeyapps.barcodescanner.BarcodeCallback
typealias ActionBarcodeResult = com.journeyapps.barcodescanner.BarcodeResult
typealias FormatDecoderFactory = com.journeyapps.barcodescanner.DefaultDecoderFactory
