/*
 * Picks a random point around a center, using the given start coordinates or else the midpoint of
 * the bounding box. The search runs in up to consecutiveFailures + 1 rounds. Each round builds
 * eight candidates in three distance bands, passes them to resolveCandidates on the IO dispatcher,
 * and returns a random pick from whatever comes back. If no round yields a point, or
 * consecutiveFailures is negative, it returns an unchecked point from the innermost band.
 */
package app.location

import java.util.Random
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun randomPointSearch(
    startLatitude: Double?,
    boundingBox: CoordinateBox,
    startLongitude: Double?,
    consecutiveFailures: Int
): Any? {
    val random = Random()

    val centerLat = startLatitude ?: (boundingBox.startLat + boundingBox.endLat) / 2.0
    val centerLng = startLongitude ?: (boundingBox.startLng + boundingBox.endLng) / 2.0

    // Haversine distance in kilometers from the center to the box's start corner, halved
    val deltaLat = Math.toRadians(boundingBox.startLat - centerLat)
    val deltaLng = Math.toRadians(boundingBox.startLng - centerLng)

    val a = sin(deltaLat / 2) * sin(deltaLat / 2) +
            cos(Math.toRadians(centerLat)) * cos(Math.toRadians(boundingBox.startLat)) *
            sin(deltaLng / 2) * sin(deltaLng / 2)

    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    // Uses an Earth radius of 6371 km. For example, a start corner 10 km from the center gives a
    // radiusKm of 5.
    val radiusKm = c * 6371.0 / 2.0

    // The bands are an inner disc up to 5% of radiusKm, a middle ring from 5% to 30%, and an outer
    // ring from 30% to 100%. With radiusKm at 5, the limits are 0.25 km and 1.5 km.
    val stage1RadiusKm = radiusKm * 0.05
    val stage2MaxDistanceKm = radiusKm * 0.30

    if (consecutiveFailures < 0) {
        // Taking the square root of a uniform value spreads points evenly over the disc's area
        // instead of crowding them near the center.
        val distanceKm = sqrt(random.nextDouble()) * stage1RadiusKm.toDouble()
        val angle = random.nextDouble() * 2 * Math.PI
        return GeocodingCache.destinationPoint(centerLat, centerLng, distanceKm, angle)
    }

    repeat(consecutiveFailures + 1) {
        val candidates = ArrayList<Any?>()

        // Each round adds five inner points, then two middle points, then one outer point.
        repeat(5) {
            val r = sqrt(random.nextDouble()) * stage1RadiusKm
            val theta = random.nextDouble() * 2 * Math.PI
            candidates.add(GeocodingCache.destinationPoint(centerLat, centerLng, r, theta))
        }

        repeat(2) {
            candidates.add(
                GeocodingCache.randomPointInRadius(
                    centerLat,
                    centerLng,
                    stage1RadiusKm,
                    stage2MaxDistanceKm,
                    random
                )
            )
        }

        candidates.add(
            GeocodingCache.randomPointInRadius(
                centerLat,
                centerLng,
                stage2MaxDistanceKm,
                radiusKm,
                random
            )
        )

        val available = try {
            withContext(Dispatchers.IO) { resolveCandidates(candidates) }
        } catch (e: Exception) {
            // A failed resolution is treated like an empty result, and the search goes on to the
            // next round.
            emptyList()
        }

        if (available.isNotEmpty()) {
            return available[random.nextInt(available.size)]
        }

        if (it < consecutiveFailures) {
            // Waits 500 ms between rounds, but not after the last one.
            delay(500)
        }
    }

    return GeocodingCache.destinationPoint(centerLat, centerLng, (sqrt(random.nextDouble()) * stage1RadiusKm.toDouble()), Math.PI * (random.nextDouble() * 2.0))
}
