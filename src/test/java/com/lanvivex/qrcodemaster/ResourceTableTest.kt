/*
 * Checks that each int constant in AppResources' nested tables that has a namesake int field in
 * the matching nested class of R holds the same id. That id must also resolve to an entry of the
 * same name, with dots read as underscores. Tables and fields without an R counterpart are
 * skipped.
 */
package com.lanvivex.qrcodemaster

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    @Test
    fun appResourcesAndRGiveEveryShippedResourceTheSameNumber() {
        val resources = RuntimeEnvironment.getApplication().resources
        var shipped = 0
        for (table in AppResources::class.java.declaredClasses) {
            val rTable = runCatching { Class.forName("com.lanvivex.qrcodemaster.R$" + table.simpleName) }.getOrNull() ?: continue
            for (field in table.declaredFields) {
                val rField = runCatching { rTable.getField(field.name) }.getOrNull() ?: continue
                if (rField.type != Int::class.javaPrimitiveType) continue
                assertEquals("${table.simpleName}.${field.name}", rField.getInt(null), field.getInt(null))
                assertEquals(field.name, resources.getResourceEntryName(field.getInt(null)).replace(".", "_"))
                shipped++
            }
        }
        // More than 100 matches, so the test cannot pass by skipping everything.
        assertTrue(shipped > 100)
    }
}
