/*
 * A base screen that inflates its binding through inflateBinding and drives subclass hooks from
 * the fragment lifecycle. Each time the view is created, onViewCreatedOneTime runs only the first
 * time, and then initViewModel, setupViews and setupClickListeners run in that order. The binding
 * exists only from onCreateView to onDestroyView.
 */
package com.lorbenor.ertugrul.ringtones.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.lorbenor.ertugrul.ringtones.MainApplication
import com.lorbenor.ertugrul.ringtones.databinding.inflateBinding
import di.DiComponent

/**
 * A screen bound to the layout [layoutId]. Subclasses fill the hooks; the binding lives from
 * onCreateView to onDestroyView.
 */
abstract class BaseFragment<B : ViewBinding>(private val layoutId: Int) : BaseNavFragment() {
    /**
     * Cleared in onDestroyView, so a fragment kept on the back stack does not hold on to its old
     * view tree.
     */
    private var viewBinding: B? = null
    /**
     * Kept on the fragment rather than the view, so it stays true when the view is recreated after
     * returning from the back stack.
     */
    private var viewCreatedBefore = false

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: B get() = viewBinding!!
    val appContainer: DiComponent get() = MainApplication.appComponent
    val songViewModel by lazy { appContainer.songViewModel() }
    val mainActivity by lazy(BaseFragmentMainActivity(this))
    val globalActivity by lazy(BaseFragmentGlobalActivity(this))
    val globalContext by lazy(BaseFragmentGlobalContext(this))

    /** Runs once per fragment, when its view is first created. */
    open fun onViewCreatedOneTime() {}
    open fun onFragmentStart() {}
    open fun onFragmentStop() {}
    open fun onFragmentDestroyView() {}
    open fun initViewModel() {}
    open fun setupViews() {}
    open fun setupClickListeners() {}
    open fun navigateToSettings() {}
    /** Up goes up in the screen's navigation graph. */
    override fun onNavigateUp() {
        findNavController().navigateUp()
    }
    override fun openDrawer() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast is unchecked. If layoutId maps to a binding of a different class than B, the
        // ClassCastException appears only where a subclass first uses a typed property.
        viewBinding = inflateBinding(inflater, layoutId, container) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewCreatedBefore) {
            viewCreatedBefore = true
            onViewCreatedOneTime()
        }
        // These three run on every view creation, because each new view needs fresh observers,
        // view state and listeners.
        initViewModel()
        setupViews()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        onFragmentStart()
    }

    override fun onStop() {
        super.onStop()
        onFragmentStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, so subclasses can still read binding here.
        onFragmentDestroyView()
        viewBinding = null
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun navigate(destId: Int) {
        findNavController().navigate(destId)
    }
}
