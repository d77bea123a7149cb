/*
 * Checks that a tag survives a round trip through an Android Parcel and through a Moshi JSON
 * adapter, how preferred tags are picked and ordered, and how a POI read from JSON reports its
 * operational status and wait time. Robolectric supplies a working Parcel, and the one Moshi
 * instance serves every JSON case.
 */
package com.renvodex.te2.core.model

import android.os.Parcel
import com.squareup.moshi.Moshi
import io.te2.poi.util.TagUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tag, preferred tags and POI status. */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    private val moshi = Moshi.Builder().build()

    /**
     * Writes the tag into a fresh Parcel and rewinds it to position 0 before reading, because
     * reading starts where writing stopped. Without the rewind, the CREATOR would start at the end
     * of the data. The parcel is recycled only after the copy has been built.
     */
    private fun Tag.parcelled(): Tag {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Tag.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun tagKeepsEveryFieldThroughParcelAndJson() {
        val tag = Tag("n", "l", "v", "vl", "1", true, Icon("icon.png"), mutableListOf(Image("a.png"), Image("b.png")), Action("link", "https://example.com"))
        assertEquals(tag, tag.parcelled())
        val adapter = moshi.adapter(Tag::class.java)
        assertEquals(tag, adapter.fromJson(adapter.toJson(tag)))
        // A null image list must come back null and an empty one must come back empty, so the
        // parcel code has to tell the two apart.
        assertNull(Tag(icons = null).parcelled().icons)
        assertEquals(emptyList<Image>(), Tag(icons = mutableListOf()).parcelled().icons)
    }

    @Test
    fun preferredTagsAreVisibleOrderedOnes() {
        val tags = listOf(Tag("b", displayOrder = "2", uiVisible = true), Tag("hidden", displayOrder = "0"),
                Tag("none", uiVisible = true), Tag("empty", displayOrder = "", uiVisible = true),
                Tag("a1", displayOrder = "1", uiVisible = true), Tag("a2", displayOrder = "1", uiVisible = true))
        // Tags drop out if they are not visible (hidden has no uiVisible given), have no display
        // order (none) or have a blank one (empty). a1 and a2, with order "1", come before b, with
        // "2", and the tie keeps the input order.
        assertEquals(listOf("a1", "a2", "b"), TagUtil.buildPreferredTags(tags).map { it.name })
    }

    @Test
    fun poiStatusAndWaitTime() {
        fun poi(json: String) = moshi.adapter(Poi::class.java).fromJson(json)!!
        assertEquals(Poi.OperationalStatus.OPERATING, poi("""{"operationalStatus": "Operating"}""").operationalStatusEnum())
        // An unrecognised status string such as Flooded and a missing field both give UNKNOWN
        // rather than failing.
        assertEquals(Poi.OperationalStatus.UNKNOWN, poi("""{"operationalStatus": "Flooded"}""").operationalStatusEnum())
        assertEquals(Poi.OperationalStatus.UNKNOWN, poi("{}").operationalStatusEnum())
        // A wait time of 0 counts while -1 and an absent value do not, so the cut lies between -1
        // and 0.
        assertTrue(poi("""{"status": {"waitTime": 0}}""").hasWaitTime())
        assertFalse(poi("""{"status": {"waitTime": -1}}""").hasWaitTime())
        assertFalse(poi("""{"status": {}}""").hasWaitTime())
    }
}
