/*
 * Builds the phone-number login screen. It inflates the layout, checks the required child views
 * and assigns the kept ones to an ActivityLoginBinding property by property. It then starts the
 * SMS retriever, ties the country code picker to the phone field and builds the terms text, whose
 * second line is coloured and underlined. The phone field is blocked from opening the system
 * keyboard on focus and is handed to the in-app Keyboard view, with saved numbers offered as
 * autocomplete. Finally it observes the view model's result through a ForwardingObserver and
 * LoginResourceHandler.
 */
package com.jalriren.chat.dating.messenger.view

import androidx.core.content.res.ResourcesCompat
import app.lambda.MultiLambda
import androidx.viewbinding.ViewBindings
import app.util2.PrefsHolder
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.hbb20.CountryCodePicker
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.view.component.Keyboard
import e6.ActivityLoginBinding
import app.chat.ui.BaseContactActivity
import app.chat.ui.ForwardingObserver
import app.chat.ui.LoginClickListener
import app.chat.ui.LoginResourceHandler
import app.chat.ui2.MessageListAdapter
import app.chat.tasks2.PhoneCodeViewModel
import java.util.HashSet
import com.google.android.gms.auth.api.phone.SmsRetriever

class LoginActivity:BaseContactActivity(){
    companion object{
        /**
         * This value is given to the logo's click listener. The terms text uses 1 and the next
         * button uses 2.
         */
        const val DEFAULT_FLAG=0
    }
    lateinit var binding:ActivityLoginBinding
    /**
     * The model is created when value is first read.
     */
    val viewModel:Lazy<PhoneCodeViewModel> = viewModels()
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and is not attached. Its root becomes the content
        // view.
        val view=layoutInflater.inflate(2131558437,null,false)
        // looks up a required child view or fails with its resource name
        fun requireView(id:Int):View{
            val found:View?=ViewBindings.findChildViewById(view,id)
            return found?:throw NullPointerException(
                "Missing required view with ID: "+view.resources.getResourceName(id))}
        val logoView=requireView(2131361972) as AppCompatImageView
        val pickerView=requireView(2131362064) as CountryCodePicker
        // This view is only checked for presence and is not kept. A missing view still throws
        // here.
        requireView(2131362090)
        val keyboardView=requireView(2131362330) as Keyboard
        val labelView=requireView(2131362516) as MaterialTextView
        val phoneView=requireView(2131362517) as MaterialAutoCompleteTextView
        val termsView=requireView(2131362540) as MaterialTextView
        val nextView=requireView(2131362702) as FloatingActionButton
        // This view is also only checked, not stored in the binding.
        requireView(2131362765)
        val layout=view as ConstraintLayout
        // The binding is filled by assigning properties. Only these seven fields are set here.
        binding=ActivityLoginBinding().apply {
            logo=logoView
            picker=pickerView
            keyboard=keyboardView
            phoneLabel=labelView
            phoneInput=phoneView
            termsText=termsView
            nextButton=nextView}
        setContentView(layout)
        with(binding){
            (logo as AppCompatImageView).setOnClickListener(
                LoginClickListener(this@LoginActivity, DEFAULT_FLAG))
            // The Task returned by this call is not observed, so any success or failure of this
            // call is not handled in this file.
            SmsRetriever.getClient(this@LoginActivity).startSmsRetriever()
            (picker as CountryCodePicker).setTypeFace(ResourcesCompat.getFont(this@LoginActivity,
                R.font.vazirmatn_fd_wol_medium))
            (picker as CountryCodePicker).registerCarrierNumberEditText(phoneInput as MaterialAutoCompleteTextView)
            // The text is the prefix, a newline, then the terms. Both spans start at
            // termsPrefix.length and run to the end. For example, a 10-character prefix and
            // 12-character terms give 23 characters, and the spans cover indices 10 to 23: the
            // newline and the terms.
            val termsPrefix=getString(R.string.reference)
            val span=SpannableString(
                termsPrefix+"\n"+getString(R.string.terms_of_use)).apply {
                val typedValue=TypedValue()
                with(this@LoginActivity){
                    // The attribute is resolved with references followed, and its data is used as
                    // the colour.
                    theme.resolveAttribute(2130969015,typedValue,true)
                    // With EXCLUSIVE_INCLUSIVE, text added at the end of the span would also take
                    // the colour.
                    setSpan(ForegroundColorSpan(typedValue.data),termsPrefix.length, length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)}
                setSpan(UnderlineSpan(),termsPrefix.length,length,0)}
            (termsText as MaterialTextView).text=span
            (termsText as MaterialTextView).visibility=View.VISIBLE
            (termsText as MaterialTextView).setOnClickListener(
                LoginClickListener(this@LoginActivity,1))
            (phoneInput as MaterialAutoCompleteTextView).showSoftInputOnFocus=false
            (phoneInput as MaterialAutoCompleteTextView).requestFocus()
            viewModel.value
            // A missing key gives an empty list, so the phone field then offers no suggestions.
            val phoneHistory=PrefsHolder.prefs.getStringSet("loginPhoneHistory",HashSet()) as Set<String>
            (phoneInput as MaterialAutoCompleteTextView).setAdapter(MessageListAdapter(this@LoginActivity,phoneHistory.toList()).apply {
                layoutDirection=ViewCompat.LAYOUT_DIRECTION_LTR
                listener=MultiLambda(8,this@LoginActivity)}.also {
                (phoneInput as MaterialAutoCompleteTextView).threshold=1})
            (phoneInput as MaterialAutoCompleteTextView).let{
                // With showSoftInputOnFocus off, the system keyboard stays closed on focus. The
                // Keyboard view is given this field instead.
                input->(keyboard as Keyboard).setEditText(input)}
            (nextButton as FloatingActionButton).setOnClickListener(
                LoginClickListener(this@LoginActivity, 2))
            // The result is observed with this activity as lifecycle owner and goes through a
            // ForwardingObserver built with 4 to LoginResourceHandler.
            viewModel.value.result.observe(
                this@LoginActivity, ForwardingObserver(
                    4, LoginResourceHandler(this@LoginActivity)))}}}
