/*
 * Exercises SeasonPassDAO's listener calls and their task-returning counterparts. A pass parsed
 * from JSON is saved with its customer and barcode, listed back, marked not new and deleted. Other
 * cases check that saving fails without a customer, and that saving and listing fail when barcode
 * inserts abort.
 */
package biz.te2.seasonpasses.database.dao

import biz.te2.seasonpasses.model.Barcode
import biz.te2.seasonpasses.model.SeasonPass
import biz.te2.seasonpasses.mvp.listeners.GenericListener
import com.renvodex.te2.core.model.seasonpasses.SeasonPassBridge
import com.raizlabs.android.dbflow.structure.ModelAdapter
import com.squareup.moshi.Moshi
import io.te2.refapp.awaitIdling
import io.te2.refapp.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Listing and keeping passes, on the database the app's start opened. */
@RunWith(RobolectricTestRunner::class)
class SeasonPassDAOTest {

    /**
     * Turns the listener callbacks into a Result. await returns at once if the callback has
     * already run; otherwise it waits through idleUntil until it has.
     */
    private class Listener<T> : GenericListener<T> {
        @Volatile var result: Result<T?>? = null
        override fun success(response: T) { result = Result.success(response) }
        override fun fail(error: String?) { result = Result.failure(Exception(error)) }
        fun await(): Result<T?> = result ?: run { idleUntil { result != null }; result!! }
    }

    private fun <T> call(dao: (Listener<T>) -> Unit) = Listener<T>().also(dao).await()

    /**
     * Moshi's reflective adapter also fills in the nested customer and barcode.
     */
    private fun pass(json: String) = Moshi.Builder().build().adapter(SeasonPass::class.java).fromJson(json)!!

    private val gold = """{"passDescription": "Gold", "customer": {"firstName": "Ada", "lastName": "Lovelace"}, "barcode": {"data": "42"}}"""

    @Test
    fun passesAreSavedListedMarkedAndDeleted() {
        val pass = pass(gold)
        assertTrue(call<Void> { SeasonPassDAO.save(it, pass) }.isSuccess)

        // single() also checks that exactly one pass is stored.
        val stored = call<List<SeasonPass>> { SeasonPassDAO.getAll(it) }.getOrThrow()!!.single()
        assertEquals(listOf("Gold", "Ada", "Lovelace", "42"), stored.run { listOf(passDescription, customer.firstName, customer.lastName, barcode.data) })
        assertTrue(stored.isNew)
        // pass.id equals the stored id, so saving writes the new row id back into the parsed
        // object.
        assertEquals(listOf(SeasonPassBridge(pass.id, "Gold", "42", "Ada", "Lovelace")), SeasonPassDAO.getAll().awaitIdling())

        SeasonPassDAO.markAsNotNew()
        assertFalse(call<List<SeasonPass>> { SeasonPassDAO.getAll(it) }.getOrThrow()!!.single().isNew)
        assertEquals(true, call<Boolean> { SeasonPassDAO.getIfUserHasSeasonPasses(it) }.getOrThrow())
        SeasonPassDAO.delete(stored)
        assertEquals(false, call<Boolean> { SeasonPassDAO.getIfUserHasSeasonPasses(it) }.getOrThrow())
    }

    @Test
    fun passWithoutCustomerFails() {
        assertTrue(call<Void> { SeasonPassDAO.save(it, pass("""{"passDescription": "Gold", "barcode": {"data": "42"}}""")) }.isFailure)
    }

    @Test
    fun failedWriteFailsBothSavesAndThePassLeftWithoutBarcodeFailsTheList() {
        // From here on, every Barcode insert aborts with 'disk full'.
        ModelAdapter(Barcode::class.java).database.execSQL("CREATE TRIGGER full BEFORE INSERT ON Barcode BEGIN SELECT RAISE(ABORT, 'disk full'); END")
        assertTrue(call<Void> { SeasonPassDAO.save(it, pass(gold)) }.isFailure)
        assertFalse(SeasonPassDAO.save(pass(gold)).isSuccessful)
        // The pass row left behind without a barcode makes the listing task fail.
        assertFalse(SeasonPassDAO.getAll().run { idleUntil { isComplete }; isSuccessful })
    }
}
