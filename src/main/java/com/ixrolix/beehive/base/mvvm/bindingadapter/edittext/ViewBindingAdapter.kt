/*
 * Binding adapter that turns an EditText's three TextWatcher callbacks into Command calls carrying
 * the text as a String. Any of the three attributes may be left out (requireAll = false); that
 * parameter is then null and its callback does nothing.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.edittext

import android.databinding.BindingAdapter
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.ixrolix.beehive.base.mvvm.command.Command
import kotlin.jvm.JvmStatic

object ViewBindingAdapter {

    /**
     * Each command gets the current text: before a change, on a change, and after it.
     */
    @JvmStatic
    @BindingAdapter(value = ["beforeTextChangedCommand", "onTextChangedCommand", "textChangedCommand"], requireAll = false)
    fun editTextCommand(editText: EditText,
                        beforeTextChangedCommand: Command<String>?,
                        onTextChangedCommand: Command<String>?,
                        textChanged: Command<String>?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // At this point s is still the old text, so this command sees the value from
                // before the edit.
                beforeTextChangedCommand?.execute(s.toString())
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChangedCommand?.execute(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // s here is the text after the whole edit has been applied.
                textChanged?.execute(s.toString())
            }
        })
    }
}
