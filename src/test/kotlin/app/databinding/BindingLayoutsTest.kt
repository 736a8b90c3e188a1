/*
 * Checks that inflating activity_main, activity_question and fragment_all_transactions through
 * DataBindingUtil gives the expected binding subclasses, with every View field filled. A
 * Robolectric activity supplies the themed inflater. inflate checks that the binding is registered
 * on its root and has no pending bindings. assertViewFields walks the binding's class chain by
 * reflection, counts the View fields that are non-null and of their declared type, and compares
 * that count with a total for each layout.
 */
package app.databinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The committed binding classes, through DataBindingUtil and the mappers, get every view of the
 * layouts in their fields.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The theme is set before setup, so the layouts' AppCompat widgets inflate against it; setup
     * drives create, start and resume.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private inline fun <reified T : ViewDataBinding> inflate(activity: AppCompatActivity, layout: Int): T {
        val binding = DataBindingUtil.inflate<T>(activity.layoutInflater, layout, null, false)
        assertNotNull(binding)
        // getBinding on the root must return this same object, which shows that DataBindingUtil
        // tied the binding to its root view.
        assertSame(binding, DataBindingUtil.getBinding<T>(binding.root))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        return binding
    }

    /** Every View field of the binding's own classes is set, and to a view of its declared type. */
    private fun assertViewFields(binding: ViewDataBinding, count: Int) {
        var seen = 0
        var type: Class<*>? = binding.javaClass
        // The walk goes up from the concrete class only while the class is in app.databinding, so
        // ViewDataBinding's own fields and those above it are never counted.
        while (type != null && type.name.startsWith("app.databinding.")) {
            for (field in type.declaredFields) {
                if (!View::class.java.isAssignableFrom(field.type)) continue
                field.isAccessible = true
                val view = field.get(binding)
                assertNotNull("${type.simpleName}.${field.name}", view)
                assertTrue("${type.simpleName}.${field.name}", field.type.isInstance(view))
                seen++
            }
            type = type.superclass
        }
        // count is the total for the whole chain, for example 17 for activity_main across
        // BottomNavBinding and BottomNavBaseBinding.
        assertEquals(binding.javaClass.simpleName, count, seen)
    }

    @Test
    fun activityMainAndQuestionInflateToTheirBindings() {
        val activity = activity()

        val main = inflate<BottomNavBaseBinding>(activity, R.layout.activity_main)
        assertTrue(main is BottomNavBinding)
        // For activity_main, the binding's root is the very view held in rootLayout.
        assertSame(main.root, (main as BottomNavBinding).rootLayout)
        assertEquals(R.id.container, main.container.id)
        assertEquals(R.id.llSpin, main.spinTab.id)
        assertEquals(R.id.tvProfile, main.profileLabel.id)
        assertViewFields(main, 17)

        val quiz = inflate<QuizLayoutBinding>(activity, R.layout.activity_question)
        assertTrue(quiz is QuizBindingImpl)
        // For activity_question, the root is held in mboundView0 instead of a named field.
        assertSame(quiz.root, (quiz as QuizBindingImpl).mboundView0)
        assertEquals(R.id.cvA, quiz.cvA.id)
        assertEquals(R.id.tvD, quiz.tvD.id)
        assertEquals(R.id.bt5050, quiz.bt5050.id)
        assertEquals(R.id.rlLoader, quiz.rlLoader.id)
        assertViewFields(quiz, 32)
    }

    @Test
    fun theAllTransactionsLayoutGivesItsList() {
        val binding = inflate<RecyclerBindingBase>(activity(), R.layout.fragment_all_transactions)
        assertTrue(binding is RecyclerBinding)
        assertViewFields(binding, 2)
    }
}
