/*
 * A quantity stepper: a text field between minus and plus buttons, kept within
 * minNumber..maxNumber. Construction inflates the layout, reads XML attributes and calls init(),
 * which wires the text watcher, the IME action, a field click that opens a quantity dialog, and
 * both buttons. Button clicks, the dialog and the IME Done action all go through commit(). There
 * validateNumber() clamps number into range, then either CheckPass.onPass gets the value or the
 * field gets numberTips when restoreText is set, and refreshButtons() updates which controls are
 * enabled. Child views are looked up once and cached by id in getChildView().
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog

import app.util.ToastUtil2

/**
 * Func   数字输入加减布局
 */
class EditNumberLayout(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), TextView.OnEditorActionListener, TextWatcher {

    //默认数量
    private val defaultMin = 1
    //最大限制
    private val defaultMax = Int.MAX_VALUE
    //最小值
    private var minNumber = defaultMin
    //最大值限制
    private var maxNumber = defaultMax
    //左按钮禁用与启用
    private var leftEnabled = true
    //右按钮禁用与启用
    private var rightEnabled = true
    //提示
    private var numberTips: String? = null
    //超过最小限制时提示
    private var minTips: String? = null
    //超过最大限制时提示
    private var maxTips: String? = null
    //是否在不通过验证的时候还原文本
    private var restoreText = true
    //子视图缓存
    private var viewCache: HashMap<Int, View?>? = null
    //数量回调
    private var checkPass: CheckPass? = null
    //当前数量
    private var number = defaultMin
    //修改数量弹窗
    private lateinit var dialog: ChangeGoodsNumDailog

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Runs during construction, so the layout is inflated and listeners are bound before the
        // view is returned; the secondary constructors delegate here with null attrs and style 0.
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Receives the number only from commit(), after validateNumber() has accepted it; a clamped or
     * empty value takes the failure branch instead.
     */
    interface CheckPass {
        fun onPass(number: Int)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Parses every text change into number; text that is not an Int (empty, letters, or out of Int
     * range such as 9999999999) falls back to defaultMin, 1. Typed text is only clamped here;
     * CheckPass is not told until commit().
     */
    override fun afterTextChanged(s: Editable?) {

        number = try {

            s.toString().toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            defaultMin
        }

        // setText here re-enters afterTextChanged; the loop stops because validateNumber has
        // already clamped number into range, so the second pass validates true.
        if (!validateNumber())
            (getChildView(R.id.et_number) as EditText).setText(number.toString())
    }

    fun setMinNumber(d: Int): EditNumberLayout {

        minNumber = d

        return this
    }

    /**
     * The first setText runs before the text watcher is added, so writing the initial number is
     * not parsed or validated.
     */
    fun init() {

        if (minNumber > maxNumber) {
            minNumber = maxNumber
            maxNumber = minNumber
        }
        (getChildView(R.id.et_number) as EditText).setText(number.toString())
        (getChildView(R.id.et_number) as EditText).setOnEditorActionListener(this)
        (getChildView(R.id.et_number) as EditText).addTextChangedListener(this)
        (getChildView(R.id.et_number) as EditText).setOnClickListener {
            // A new dialog is built on every click and stored in the lateinit field, so
            // getDialog() before the first click or a setDialog() call throws
            // UninitializedPropertyAccessException.
            dialog= ChangeGoodsNumDailog(context,number,minNumber,maxNumber, object : ChangeGoodsNumDailog.GoosdsNumCallback {
                override fun numCall(num: Int) {
                    // The chosen value is stored and written to the field, which reruns
                    // afterTextChanged, then committed so CheckPass hears it before the dialog
                    // closes.
                    setNumber(num)
                    (getChildView(R.id.et_number) as EditText).setText(num.toString())
                    commit()
                    dialog.dismiss()
                }
            })
            dialog.setLimitMaxTips(false, false)
            dialog.setTip("退货量不能大于购买量")

            dialog.show()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }

        bindLeftButton()

        bindRightButton()
    }

    /**
     * Example: with min 1, max 5 and number 1, minus is disabled and plus enabled; at 5 it is the
     * reverse. The field stays editable unless both sides were turned off through setLeftEnabled
     * and setRightEnabled.
     */
    fun refreshButtons() {

        //左按钮
        (getChildView(R.id.tv_left) as TextView).isEnabled = leftEnabled && number > minNumber
        //右按钮
        (getChildView(R.id.tv_right) as TextView).isEnabled = rightEnabled && number < maxNumber
        //输入框
        (getChildView(R.id.et_number) as EditText).isEnabled = leftEnabled || rightEnabled
    }

    /**
     * Reads the field only to test for emptiness; the range checks use the number field that
     * afterTextChanged already parsed. Returns true only when number lies in minNumber..maxNumber.
     * On false, number has already been moved to the nearest bound, e.g. 0 with min 1 becomes 1.
     */
    fun validateNumber(): Boolean {

        val inputStr = (getChildView(R.id.et_number) as EditText).text.toString()

        if (inputStr.isEmpty()) {

            number = maxNumber
            refreshButtons()
            (getChildView(R.id.et_number) as EditText).setText(number.toString())
            ToastUtil2.showToastText("输入不能为空")

            return false
        }

        when {

            // number is clamped into range; the tip for that bound is shown only when it is set.
            number < minNumber -> {

                if (minTips.isNullOrEmpty().not()) {
                    ToastUtil2.showToastText(minTips)
                }
                number = minNumber

                return false
            }
            number > maxNumber -> {

                if (maxTips.isNullOrEmpty().not()) {
                    ToastUtil2.showToastText(maxTips)
                }
                number = maxNumber

                return false
            }
            else -> return true
        }
    }

    fun getDialog(): ChangeGoodsNumDailog {
        return dialog
    }

    fun getNumber(): Int {
        return number
    }

    fun getNumberTips(): String? {

        return numberTips
    }

    /**
     * Only IME Done commits, but returning true consumes every editor action, so the default
     * handling is skipped.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            commit()
        }

        return true
    }

    /**
     * Strips one leading zero per pass; because setText re-enters this callback, "007" becomes
     * "07" and then "7". The cursor is then placed at the end, and a failed selection is caught
     * and retried at the end of s.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        if (s.isNullOrEmpty().not()) {

            try {

                if (s!!.startsWith("0")) {

                    (getChildView(R.id.et_number) as EditText).setText(s.subSequence(1, s.length).toString())
                    (getChildView(R.id.et_number) as EditText).setSelection(s.length - 1)
                } else {

                    (getChildView(R.id.et_number) as EditText).setSelection(s.length)
                }

            } catch (ex: Exception) {

                ex.printStackTrace()
                (getChildView(R.id.et_number) as EditText).setSelection(s!!.length)
            }

        }
    }

    fun setDialog(c: ChangeGoodsNumDailog) {
        dialog = c
    }

    fun setNumber(k: Int) {
        number = k
    }

    fun setNumberTips(m: String?) {
        numberTips = m
    }

    /**
     * Attribute reading is best effort: a null context raises the NullPointerException, which the
     * catch swallows, leaving the field defaults in place. The TypedArray is recycled whenever it
     * was obtained, and init() runs either way.
     */
    fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {

        LayoutInflater.from(context).inflate(R.layout.layout_pay_menber_number, this, true)

        var typedArray: TypedArray? = null

        try {
            typedArray = context?.theme?.obtainStyledAttributes(attrs, R.styleable.EditNumberLayout, defStyleAttr, 0) ?: throw NullPointerException()

            number = typedArray.getInteger(R.styleable.EditNumberLayout_number, defaultMin)
            minNumber = typedArray.getInteger(R.styleable.EditNumberLayout_minNumber, defaultMin)
            maxNumber = typedArray.getInteger(R.styleable.EditNumberLayout_maxNumber, defaultMax)
            minTips = typedArray.getString(R.styleable.EditNumberLayout_minTips)
            maxTips = typedArray.getString(R.styleable.EditNumberLayout_maxTips)
            restoreText = typedArray.getBoolean(R.styleable.EditNumberLayout_restoreStr, true)

        } catch (e: Exception) {

            e.printStackTrace()

        } finally {

            typedArray?.recycle()
        }

        init()
    }

    fun setRightEnabled(g: Boolean): EditNumberLayout {

        rightEnabled = g

        return this
    }

    fun setMaxNumber(e: Int): EditNumberLayout {

        maxNumber = e

        return this
    }

    fun updateText() {

        (getChildView(R.id.et_number) as EditText).setText(number.toString())
        refreshButtons()
    }

    fun withNumber(k: Int): EditNumberLayout {

        number = k

        return this
    }

    fun withRestoreText(j3: Boolean): EditNumberLayout {

        restoreText = j3

        return this
    }

    /**
     * Decrements by one and writes the value to the field, which reruns afterTextChanged, then
     * commits; refreshButtons disables this button once number reaches minNumber.
     */
    fun bindLeftButton() {

        (getChildView(R.id.tv_left) as TextView).setOnClickListener {

            setNumber(getNumber() - 1)
            (getChildView(R.id.et_number) as EditText).setText(getNumber().toString())
            commit()
            refreshButtons()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * On success the number goes to CheckPass. On failure, and only when restoreText is set, the
     * field receives numberTips; numberTips is cleared either way, so each tip is used once.
     */
    fun commit() {

        when (validateNumber()) {

            true -> checkPass?.onPass(number)
            else -> {
                if (restoreText) (getChildView(R.id.et_number) as EditText).setText(getNumberTips())
                setNumberTips(null)
            }
        }
        refreshButtons()
    }

    fun setLeftEnabled(f: Boolean): EditNumberLayout {

        leftEnabled = f

        return this
    }

    fun setCheckPass(pass: CheckPass): EditNumberLayout {

        checkPass = pass

        return this
    }

    /**
     * Same as bindLeftButton but adds one; refreshButtons disables it once number reaches
     * maxNumber.
     */
    fun bindRightButton() {

        (getChildView(R.id.tv_right) as TextView).setOnClickListener {

            setNumber(getNumber() + 1)
            (getChildView(R.id.et_number) as EditText).setText(getNumber().toString())
            commit()
            refreshButtons()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Lazy cache per id: the first call creates the map, and any id missing or cached as null is
     * looked up again with findViewById, so a view not found earlier is retried on later calls.
     */
    fun getChildView(id: Int): View? {

        val view: View?

        when (viewCache == null) {

            true -> {

                viewCache = HashMap()

                view = findViewById(id)
                viewCache!![id] = view
            }
            else -> {

                view = viewCache!![id]

                when (view == null) {

                    true -> {

                        viewCache!![id] = findViewById(id)

                        return viewCache!![id]
                    }

                    else -> {
                        return viewCache!![id]
                    }
                }
            }
        }

        return view
    }
}
