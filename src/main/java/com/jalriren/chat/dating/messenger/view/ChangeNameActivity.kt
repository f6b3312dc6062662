/*
 * Builds the screen for editing a name and a bio. It inflates the layout, checks that each
 * required child view exists, and packs those views into a ChangeNameBinding. It then attaches
 * length limits, autocomplete from the saved name and bio histories, and click listeners. After
 * that it observes two LiveData sources from the LiveDataViewModel with this activity as lifecycle
 * owner. The binding must be set before the keyboard listener is registered, because that callback
 * reads it. When the activity is destroyed, the soft keyboard is closed before super.onDestroy
 * runs.
 */
package com.jalriren.chat.dating.messenger.view

import androidx.viewbinding.ViewBindings
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.util2.LiveDataBinder
import app.util2.PrefsHolder
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.R
import app.chat.databinding.ChangeNameBinding
import app.chat.ui.ActivityObserver
import app.chat.ui.BaseContactActivity
import app.chat.ui.ChangeNameClickListener
import app.chat.ui.ChangeNameHistoryRemover
import app.chat.ui.ChangeNameStatusHandler
import app.chat.ui.ForwardingObserver
import app.chat.ui.NameLengthWatcher
import app.chat.ui2.MessageListAdapter
import app.chat.tasks2.LiveDataViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import java.util.HashSet

class ChangeNameActivity : BaseContactActivity(),KeyboardVisibilityEventListener {
    companion object{
        /**
         * This is the value given to the back button's click listener.
         */
        const val DEFAULT_FLAG=0
    }
    /**
     * This is assigned only in onCreate. Any callback that reads it must be registered after that
     * assignment.
     */
    lateinit var binding:ChangeNameBinding
    /**
     * The viewModels() delegate creates the model on first access of value. getViewModel is a
     * shortcut for that access.
     */
    val viewModel:Lazy<LiveDataViewModel> =viewModels()
    fun getViewModel(): LiveDataViewModel {
        return viewModel.value
    }
    /**
     * The hint is hidden only while the keyboard is showing and the gap between the top of save
     * and the bottom of bio is under small_spacing. For example, with a save top of 900, a bio
     * bottom of 890 and a small_spacing of 16px, the gap of 10 is under 16, so the hint goes GONE.
     * When the keyboard hides, the hint is always VISIBLE again.
     */
    override fun onVisibilityChanged(visible:Boolean){
        (binding.hint as MaterialTextView).visibility=if(visible&&(binding.save as FloatingActionButton).top-(binding.bio as MaterialAutoCompleteTextView).bottom<resources.getDimension(R.dimen.small_spacing))View.GONE
        else View.VISIBLE}
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and is not attached. Its root becomes the content
        // view further down.
        val view=layoutInflater.inflate(2131558433,null,false)
        // looks up a required child view or fails with its resource name
        fun requireView(id:Int):View{
            // The lookup searches the inflated tree. A null result becomes an exception that names
            // the missing resource.
            val found:View?=ViewBindings.findChildViewById(view,id)
            return found?:throw NullPointerException(
                "Missing required view with ID: "+view.resources.getResourceName(id))}
        // Lookups run in order, so the first missing id throws and the views after it are never
        // fetched.
        val backView=requireView(2131361972) as AppCompatImageView
        val bioView=requireView(2131361981) as MaterialAutoCompleteTextView
        val bioLabelView=requireView(2131361982) as MaterialTextView
        val clearBioView=requireView(2131362034) as AppCompatImageView
        val clearNameView=requireView(2131362036) as AppCompatImageView
        val nameView=requireView(2131362445) as MaterialAutoCompleteTextView
        val nameLabelView=requireView(2131362448) as MaterialTextView
        val nameHintView=requireView(2131362449) as MaterialTextView
        val firstRadioView=requireView(2131362555) as MaterialRadioButton
        val radioGroupView=requireView(2131362558) as RadioGroup
        val secondRadioView=requireView(2131362560) as MaterialRadioButton
        val saveView=requireView(2131362702) as FloatingActionButton
        val titleView=requireView(2131362765) as MaterialTextView
        // The root must be a ConstraintLayout, or this cast throws.
        val layout=view as ConstraintLayout
        // The arguments are positional, so reordering these locals would put views in the wrong
        // binding fields.
        binding=ChangeNameBinding(layout,backView,bioView,bioLabelView,clearBioView,clearNameView,
            nameView,nameLabelView,nameHintView,firstRadioView,radioGroupView,secondRadioView,
            saveView,titleView)
        setContentView(layout)
        // This is registered after binding is assigned, since onVisibilityChanged reads binding.
        KeyboardVisibilityEvent.setEventListener(this,this)
        // The int picks the action in the shared listener: 0 back, 1 clear name, 2 clear bio, 3 save.
        // Each button needs its own value.
        binding.back.setOnClickListener(
            ChangeNameClickListener(this,DEFAULT_FLAG))
        with(binding){
            (name as MaterialAutoCompleteTextView).requestFocus()
            (name as MaterialAutoCompleteTextView).filters=arrayOf(InputFilter.LengthFilter(25))
            (name as MaterialAutoCompleteTextView).addTextChangedListener(NameLengthWatcher(this@ChangeNameActivity,1))
            getViewModel()
            // A missing key yields the empty default, giving an adapter with no suggestions. The
            // list order follows the set's iteration order, which a set does not fix.
            val nameHistory=PrefsHolder.prefs.getStringSet("nameHistory",HashSet()) as Set<String>
            val nameAdapter=MessageListAdapter(
                    this@ChangeNameActivity,
                    nameHistory.toList()
                ).apply {
                    // Name history uses 1 here and in its length watcher. The bio uses 0 for both.
                    listener=ChangeNameHistoryRemover(this@ChangeNameActivity,1)
                }
            (name as MaterialAutoCompleteTextView).threshold=1
            (name as MaterialAutoCompleteTextView).setAdapter(nameAdapter)
            (clearName as AppCompatImageView).setOnClickListener(
                ChangeNameClickListener(this@ChangeNameActivity,1))
            (bio as MaterialAutoCompleteTextView).filters=arrayOf(InputFilter.LengthFilter(128))
            (bio as MaterialAutoCompleteTextView).addTextChangedListener(NameLengthWatcher(this@ChangeNameActivity,0))
            getViewModel()
            // The bio history works the same way as the name history, but under its own key.
            val bioHistory=PrefsHolder.prefs.getStringSet("bioHistory",HashSet()) as Set<String>
            val bioAdapter=MessageListAdapter(this@ChangeNameActivity,
                bioHistory.toList()).apply{
                listener=ChangeNameHistoryRemover(this@ChangeNameActivity,0)}
            (bio as MaterialAutoCompleteTextView).threshold=1
            (bio as MaterialAutoCompleteTextView).setAdapter(bioAdapter)
            // The clear-bio button gets value 2, the one ChangeNameClickListener uses for clear
            // bio.
            clearBio.setOnClickListener(
                ChangeNameClickListener(this@ChangeNameActivity,2))
            (save as FloatingActionButton).setOnClickListener(
                ChangeNameClickListener(this@ChangeNameActivity,3))}
        // Both observers below are bound to this activity's lifecycle.
        with(getViewModel()){
            LiveDataBinder.observe(loadOwnerAvatars(),this@ChangeNameActivity,
                ActivityObserver(3,this@ChangeNameActivity))
            // The status updates reach ChangeNameStatusHandler through a ForwardingObserver built
            // with 1.
            data.observe(this@ChangeNameActivity,
                ForwardingObserver(1,
                    ChangeNameStatusHandler(this@ChangeNameActivity)))}}
    override fun onDestroy(){
        // The keyboard is hidden using the token of the focused view. If no view has focus, this
        // step is skipped.
        currentFocus?.let{view->
            val imm=getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken,0)}
        super.onDestroy()}}
