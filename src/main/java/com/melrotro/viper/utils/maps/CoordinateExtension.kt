/*
 * Converts coordinates between WGS-84 and GCJ-02, shifting only points inside a border polygon.
 * isInsideChina runs a point-in-polygon test over CHINA_BORDER_COORDINATES. wgs2gcj and gcj2wgs
 * check that test, then add or subtract the degree offset from delta, which turns transform's
 * series output into degrees using EARTH_R and the point's latitude. gcj2wgs takes its offset at
 * the GCJ point itself, so it is approximate; gcj2wgs_exact searches for the WGS point whose
 * forward conversion lands within a threshold of the input.
 */
package com.melrotro.viper.utils.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import timber.log.Timber

//Conversions between the WGS-84 coordinate system and GCJ-02 (Mars Coordinate System)

const val EARTH_R = 6378137.0

/**
 * Vertices of the border polygon in latitude, longitude order. PolyUtil treats the ring as closed,
 * so the first point need not be repeated at the end. Every containment test walks the whole list.
 */
val CHINA_BORDER_COORDINATES = listOf(LatLng(23.34136, 117.9350), LatLng(22.96044, 117.4019), LatLng(15.64366, 117.2907),
        LatLng(15.32778, 118.4373), LatLng(14.38467, 117.4759), LatLng(14.27437, 110.6666), LatLng(18.02341, 108.9264),
        LatLng(18.38155, 108.4046), LatLng(19.32641, 108.3153), LatLng(20.13898, 109.0702), LatLng(20.29233, 109.5711),
        LatLng(20.68073, 109.4236), LatLng(20.61042, 109.1412), LatLng(20.80159, 108.8653), LatLng(21.29258, 108.7739),
        LatLng(21.17834, 108.1113), LatLng(21.54858, 107.8034), LatLng(21.50571, 107.3249), LatLng(21.88242, 106.6330),
        LatLng(22.45882, 106.4575), LatLng(22.76698, 106.6744), LatLng(22.82162, 105.8525), LatLng(23.22594, 105.3212),
        LatLng(23.07219, 104.9588), LatLng(22.72477, 104.7698), LatLng(22.59021, 104.3739), LatLng(22.70574, 104.1698),
        LatLng(22.40953, 103.9997), LatLng(22.62583, 103.6733), LatLng(22.49299, 103.5295), LatLng(22.62422, 103.3635),
        LatLng(22.34399, 103.0154), LatLng(22.61841, 102.5180), LatLng(22.32139, 102.3037), LatLng(22.33946, 101.7708),
        LatLng(22.20420, 101.6914), LatLng(21.61703, 101.9335), LatLng(21.18786, 101.9389), LatLng(21.04476, 101.7700),
        LatLng(21.12737, 101.1811), LatLng(21.61566, 101.0475), LatLng(21.35506, 100.6062), LatLng(21.37188, 100.2131),
        LatLng(21.66346, 99.89910), LatLng(21.92686, 99.86099), LatLng(22.07647, 99.09953), LatLng(23.00384, 99.36286),
        LatLng(23.12184, 98.80597), LatLng(23.98438, 98.57720), LatLng(23.99561, 98.13813), LatLng(23.74522, 97.64862),
        LatLng(23.92130, 97.42851), LatLng(24.17514, 97.62910), LatLng(24.43768, 97.42864), LatLng(25.12518, 97.62947),
        LatLng(25.40752, 98.00009), LatLng(25.70339, 98.10454), LatLng(25.68849, 98.31319), LatLng(25.94608, 98.52029),
        LatLng(26.62125, 98.67111), LatLng(27.46956, 98.58664), LatLng(27.45678, 98.24229), LatLng(28.08121, 98.04460),
        LatLng(28.42119, 97.63349), LatLng(28.11584, 97.36126), LatLng(28.50621, 96.62970), LatLng(28.35126, 96.43369),
        LatLng(28.51801, 96.30850), LatLng(28.77220, 96.47226), LatLng(28.95990, 96.12125), LatLng(29.26952, 96.05184),
        LatLng(28.96838, 95.26536), LatLng(29.19190, 94.65905), LatLng(28.70692, 94.06981), LatLng(28.50819, 93.36193),
        LatLng(27.69707, 92.48290), LatLng(27.62316, 91.85951), LatLng(27.95606, 91.30894), LatLng(28.06860, 89.65697),
        LatLng(27.20586, 88.96127), LatLng(27.43650, 88.68263), LatLng(27.97377, 88.71848), LatLng(27.70529, 87.73139),
        LatLng(27.73131, 87.12577), LatLng(27.97846, 86.67339), LatLng(27.81028, 86.47119), LatLng(27.81856, 85.96346),
        LatLng(28.17566, 85.67094), LatLng(28.24289, 85.08328), LatLng(28.49353, 85.00671), LatLng(28.81645, 84.16184),
        LatLng(29.18835, 84.03339), LatLng(29.11875, 83.48396), LatLng(29.49295, 83.16789), LatLng(29.99042, 82.10588),
        LatLng(30.22153, 82.00122), LatLng(30.32679, 81.66014), LatLng(29.93331, 81.30819), LatLng(29.92005, 81.10321),
        LatLng(30.16371, 80.94060), LatLng(30.49458, 80.16660), LatLng(30.87343, 79.79957), LatLng(30.93813, 79.37446),
        LatLng(31.29242, 79.10061), LatLng(31.22337, 78.73111), LatLng(31.97892, 78.48633), LatLng(32.54977, 78.29403),
        LatLng(32.79421, 78.72205), LatLng(32.47000, 78.96728), LatLng(32.62103, 79.18557), LatLng(33.12203, 79.04507),
        LatLng(33.59562, 78.62149), LatLng(34.10681, 78.56245), LatLng(34.29596, 78.86978), LatLng(34.57046, 78.19247),
        LatLng(35.36271, 77.92140), LatLng(35.42341, 77.17636), LatLng(35.76658, 76.47713), LatLng(35.72988, 76.12776),
        LatLng(36.03493, 75.84864), LatLng(36.58519, 75.80298), LatLng(36.63203, 75.41189), LatLng(36.86762, 75.28397),
        LatLng(36.99024, 74.42881), LatLng(37.32069, 74.44285), LatLng(37.39555, 74.99745), LatLng(37.62822, 74.80284),
        LatLng(37.94381, 74.81151), LatLng(38.35649, 74.56860), LatLng(38.54128, 73.73266), LatLng(39.43895, 73.41788),
        LatLng(39.56854, 73.78210), LatLng(40.10481, 73.86801), LatLng(40.20877, 74.33731), LatLng(40.61774, 74.80874),
        LatLng(40.55429, 75.18971), LatLng(40.76320, 75.60625), LatLng(40.42664, 75.81411), LatLng(40.48814, 76.39092),
        LatLng(41.11335, 76.82288), LatLng(41.11069, 77.67229), LatLng(41.47326, 78.11578), LatLng(42.14878, 80.03368),
        LatLng(42.71187, 80.08456), LatLng(43.13067, 80.34051), LatLng(43.24699, 80.62340), LatLng(43.46165, 80.63966),
        LatLng(44.07590, 80.30102), LatLng(44.58868, 80.28700), LatLng(44.71292, 79.93427), LatLng(44.97931, 79.80926),
        LatLng(45.47457, 81.72638), LatLng(45.28478, 82.48469), LatLng(45.63846, 82.16033), LatLng(47.30111, 82.96855),
        LatLng(47.00556, 84.93988), LatLng(47.16149, 85.47971), LatLng(47.37434, 85.58785), LatLng(48.01515, 85.42691),
        LatLng(48.25252, 85.50767), LatLng(48.50885, 85.75339), LatLng(48.61684, 86.50327), LatLng(49.03985, 86.63984),
        LatLng(49.23440, 86.88711), LatLng(49.26201, 87.85186), LatLng(48.87440, 87.93551), LatLng(48.27810, 88.69322),
        LatLng(48.08566, 89.11067), LatLng(48.12709, 89.61252), LatLng(47.93048, 89.83385), LatLng(47.98288, 90.07953),
        LatLng(47.73304, 90.43278), LatLng(46.73244, 91.14760), LatLng(45.98977, 91.11655), LatLng(45.54643, 90.76817),
        LatLng(45.31122, 90.97423), LatLng(45.06600, 93.52022), LatLng(44.43989, 94.76315), LatLng(44.38743, 95.44358),
        LatLng(44.10426, 95.44796), LatLng(42.83198, 96.47195), LatLng(42.89497, 97.17030), LatLng(42.66670, 99.49890),
        LatLng(42.77054, 100.8779), LatLng(42.59450, 101.8334), LatLng(42.31625, 102.1260), LatLng(41.98471, 103.4124),
        LatLng(41.97058, 104.5484), LatLng(41.75035, 104.6211), LatLng(41.70616, 105.0104), LatLng(42.55237, 107.4242),
        LatLng(42.55165, 109.4418), LatLng(42.85504, 110.3623), LatLng(43.40940, 110.9575), LatLng(43.77313, 111.8625),
        LatLng(44.35399, 111.3097), LatLng(44.99078, 111.6477), LatLng(45.17823, 111.9390), LatLng(44.84715, 113.6161),
        LatLng(45.47917, 114.5213), LatLng(45.54833, 115.6537), LatLng(45.77963, 116.1253), LatLng(46.38586, 116.5415),
        LatLng(46.46364, 117.2813), LatLng(46.67325, 117.3811), LatLng(46.87579, 118.8966), LatLng(46.71636, 119.3250),
        LatLng(46.78166, 119.8045), LatLng(47.12120, 119.6283), LatLng(47.89464, 118.5110), LatLng(47.91941, 117.8461),
        LatLng(47.54012, 117.3791), LatLng(47.79472, 116.8179), LatLng(47.77329, 116.2655), LatLng(47.58267, 115.9236),
        LatLng(47.84709, 115.4953), LatLng(48.16679, 115.4213), LatLng(48.32603, 115.7061), LatLng(48.57167, 115.7014),
        LatLng(49.92947, 116.6631), LatLng(49.62775, 117.7768), LatLng(50.16015, 119.1997), LatLng(50.39327, 119.0179),
        LatLng(50.65497, 119.1883), LatLng(51.75303, 120.0155), LatLng(52.15337, 120.6539), LatLng(52.49332, 120.5543),
        LatLng(52.53243, 119.9657), LatLng(52.82550, 119.9398), LatLng(53.39018, 120.8545), LatLng(53.65559, 123.5214),
        LatLng(53.30145, 124.5350), LatLng(53.16349, 125.6660), LatLng(52.83853, 126.1776), LatLng(52.66873, 126.1634),
        LatLng(52.18632, 126.6367), LatLng(51.97081, 126.5891), LatLng(51.34867, 127.0727), LatLng(51.12175, 127.0147),
        LatLng(50.79485, 127.3862), LatLng(50.36903, 127.4580), LatLng(50.27626, 127.6960), LatLng(50.01948, 127.5989),
        LatLng(49.73613, 127.7722), LatLng(49.68807, 128.7823), LatLng(49.46911, 129.1179), LatLng(49.52089, 129.5226),
        LatLng(48.96404, 130.2658), LatLng(48.95545, 130.7334), LatLng(48.66158, 130.6640), LatLng(48.30554, 130.9353),
        LatLng(48.09553, 130.8028), LatLng(47.78382, 131.0516), LatLng(47.82187, 132.4974), LatLng(48.02176, 132.5917),
        LatLng(48.20076, 133.0257), LatLng(48.48227, 134.1819), LatLng(48.44783, 134.8342), LatLng(47.99545, 134.6747),
        LatLng(47.67485, 134.8559), LatLng(47.26662, 134.2853), LatLng(46.22653, 134.0025), LatLng(45.54879, 133.5399),
        LatLng(45.41439, 133.2615), LatLng(45.05769, 133.2069), LatLng(44.91660, 132.9336), LatLng(45.19037, 131.8835),
        LatLng(44.87704, 131.5315), LatLng(44.81437, 131.1548), LatLng(44.05462, 131.4019), LatLng(43.36854, 131.4077),
        LatLng(42.85316, 131.1963), LatLng(42.73394, 130.6601), LatLng(42.33338, 130.6936), LatLng(42.87448, 129.9575),
        LatLng(42.34529, 129.7591), LatLng(42.33154, 129.4144), LatLng(41.91465, 128.9458), LatLng(41.92238, 128.2044),
        LatLng(41.56557, 128.4124), LatLng(41.26973, 128.1518), LatLng(41.38356, 127.2188), LatLng(41.66954, 126.9250),
        LatLng(40.81461, 126.0735), LatLng(40.05926, 124.4757), LatLng(39.53209, 124.1518), LatLng(39.43237, 123.4547),
        LatLng(39.02503, 123.5768), LatLng(38.79109, 123.4235), LatLng(38.71010, 122.7231), LatLng(38.84488, 122.3094),
        LatLng(38.59279, 121.9808), LatLng(38.43105, 121.2784), LatLng(37.93336, 121.3767), LatLng(37.64892, 122.9302),
        LatLng(37.38478, 123.0565), LatLng(36.88026, 122.9067), LatLng(35.63119, 121.0540), LatLng(35.65963, 120.5148),
        LatLng(34.73401, 120.0363), LatLng(34.44554, 120.5741), LatLng(32.79181, 121.2606), LatLng(32.60671, 121.6172),
        LatLng(32.11977, 122.1086), LatLng(31.72233, 122.2613), LatLng(30.95678, 123.3807), LatLng(30.71087, 123.4933),
        LatLng(28.23906, 122.1926), LatLng(26.86393, 121.0983), LatLng(26.63054, 120.7052), LatLng(26.53253, 120.4578),
        LatLng(26.20480, 119.7870), LatLng(25.78169, 119.8935), LatLng(25.38843, 120.0474), LatLng(24.46068, 118.6024),
        LatLng(24.55302, 118.4416), LatLng(24.49486, 118.2283), LatLng(24.36172, 118.1036), LatLng(24.34453, 118.1978))

/**
 * Every conversion first checks this test, so a point just outside the ring is returned
 * unconverted.
 */
fun LatLng.isInsideChina(): Boolean {
    val startTime = System.currentTimeMillis();

    // With geodesic set to false, each edge between vertices is treated as a rhumb line rather
    // than a great-circle arc.
    val isInside = PolyUtil.containsLocation(this, CHINA_BORDER_COORDINATES, false);
    // This logs on every call, so one gcj2wgs_exact conversion can emit up to 30 of these lines
    // through its repeated wgs2gcj calls.
    Timber.d("Execution time in milleseconds: [ ${System.currentTimeMillis() - startTime} ] is inside china: [ $isInside ]")
    return isInside;
}

fun LatLng.isOutsideChina(): Boolean {
    return !isInsideChina();
}

/**
 * Takes offset coordinates x (longitude minus 105) and y (latitude minus 35) and returns two raw
 * offsets. delta multiplies these by 180 and divides by π times a radius, so they act as ground
 * distances. The latitude slot takes its sines from y and the longitude slot from x; both also get
 * the x-only term d and a mixed polynomial.
 */
private fun transform(x: Double, y: Double): LatLng {
    var xy = x * y
    // The absolute value before the root keeps points west of 105° (negative x) from producing
    // NaN.
    var absX = Math.sqrt(Math.abs(x))
    var xPi = x * Math.PI
    var yPi = y * Math.PI
    // This x-only term seeds both outputs, so it shifts latitude as well as longitude.
    var d = 20.0 * Math.sin(6.0 * xPi) + 20.0 * Math.sin(2.0 * xPi)

    var latitude = d
    var longitude = d

    latitude += 20.0 * Math.sin(yPi) + 40.0 * Math.sin(yPi / 3.0)
    longitude += 20.0 * Math.sin(xPi) + 40.0 * Math.sin(xPi / 3.0)

    latitude += 160.0 * Math.sin(yPi / 12.0) + 320 * Math.sin(yPi / 30.0)
    longitude += 150.0 * Math.sin(xPi / 12.0) + 300.0 * Math.sin(xPi / 30.0)

    // The 2/3 scale applies only to the summed sine terms. The polynomial is added afterwards, so
    // reordering these steps would change every result.
    latitude *= 2.0 / 3.0
    longitude *= 2.0 / 3.0

    latitude += -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * xy + 0.2 * absX
    longitude += 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * xy + 0.1 * absX
    return LatLng(latitude, longitude);
}

// Offset in degrees between WGS-84 and GCJ-02 at the given coordinate
private fun delta(coordinate: LatLng): LatLng {
    // ee is used only in magic and in the (1 - ee) factor of the latitude divisor.
    var ee = 0.00669342162296594323
    // Longitude goes in as x and latitude as y, both relative to the 105°, 35° origin. Despite its
    // name, dLat carries both the latitude and the longitude raw offsets.
    val dLat = transform(coordinate.longitude - 105.0, coordinate.latitude - 35.0)

    // Multiplying by 180 here and dividing by π times a radius below converts a ground distance to
    // degrees: degrees = distance · 180 / (π · radius).
    val a = dLat.latitude * 180.0
    val b = dLat.longitude * 180.0

    val radLat = coordinate.latitude / 180.0 * Math.PI
    var magic = Math.sin(radLat)
    // magic is 1 − ee·sin²(lat). It equals 1 at the equator and shrinks toward the poles.
    magic = 1 - ee * magic * magic
    val sqrtMagic = Math.sqrt(magic)
    // The latitude divisor is EARTH_R·(1 − ee)/magic^1.5, written as magic·sqrtMagic, times π.
    val c = a / (EARTH_R * (1 - ee) / (magic * sqrtMagic) * Math.PI);
    // The longitude divisor is EARTH_R/√magic scaled by cos(lat), so the same raw offset gives
    // more degrees of longitude nearer the poles. At the equator the divisor is 6378137·π ≈
    // 20037508, so a raw offset of 111.32 gives b ≈ 20037.6 and d ≈ 0.001°.
    val d = b / (EARTH_R / sqrtMagic * Math.cos(radLat) * Math.PI);
    return LatLng(c, d);
}

/**
 *
 * WGS-84 to GCJ-02
 */
fun LatLng.wgs2gcj(): LatLng {
    // Points outside the polygon come back as the same instance with no shift.
    if (this.isOutsideChina())
        return this;
    val delta = delta(this)
    val latitude = this.latitude + delta.latitude
    val longitude = this.longitude + delta.longitude
    return LatLng(latitude, longitude)
}

/**
 *
 * GCJ-02 to WGS-84
 */
fun LatLng.gcj2wgs(): LatLng {
    // The polygon test uses the GCJ input rather than the unknown WGS point, so results can differ
    // right at the border.
    if (this.isOutsideChina())
        return this;
    // The offset is taken at the GCJ point instead of the WGS point it came from, so subtracting
    // it only approximately inverts wgs2gcj; gcj2wgs_exact gives a tighter result.
    val delta = delta(this)
    val latitude = this.latitude - delta.latitude
    val longitude = this.longitude - delta.longitude
    return LatLng(latitude, longitude);
}

/**
 *
 * GCJ-02 to WGS-84 exactly, by bisection
 */
fun LatLng.gcj2wgs_exact(): LatLng {
    // The search box spans ±0.01° around the input on each axis. The true WGS point must lie
    // inside it, or the search converges to an edge of the box.
    val initDelta = 0.01
    // The search stops once the forward conversion lands within 0.000001° of the input on both
    // axes, which is about 0.11 m of latitude.
    val threshold = 0.000001
    var dLat = initDelta;
    var dLng = initDelta;
    var mLat = this.latitude - dLat;
    var mLng = this.longitude - dLng;
    var pLat = this.latitude + dLat;
    var pLng = this.longitude + dLng;
    var wgsLat = this.latitude
    var wgsLng = this.longitude
    var i = 0
    // Each pass halves both boxes; 30 halvings shrink the 0.02° width to about 1.9e-11°, below the
    // threshold.
    while (i < 30) {
        wgsLat = (mLat + pLat) / 2;
        wgsLng = (mLng + pLng) / 2;
        // The midpoint is forward-converted and compared with the target. This also runs the
        // polygon test, so a midpoint outside it is compared unshifted.
        var tmp = LatLng(wgsLat, wgsLng).wgs2gcj();
        dLat = tmp.latitude - this.latitude;
        dLng = tmp.longitude - this.longitude;
        if (Math.abs(dLat) < threshold && Math.abs(dLng) < threshold)
            return LatLng(wgsLat, wgsLng);
        // A positive difference means the guess maps too far north or east, so the upper bound
        // moves to the midpoint; otherwise the lower bound does. Latitude and longitude are
        // bisected independently, relying on the forward result rising with each coordinate.
        if (dLat > 0) pLat = wgsLat else mLat = wgsLat;
        if (dLng > 0) pLng = wgsLng else mLng = wgsLng;
        ++i
    }
    // If the threshold was never met within 30 passes, the last midpoint is returned anyway.
    return LatLng(wgsLat, wgsLng);
}
