package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.MessageAuthCloseEvent
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Phone verification by SMS before a withdrawal, when the one-tap check is not possible: the code
 * is sent to the phone number, and a matching code binds the phone. The page that asked
 * ("position" extra) hears UserVerityEvent; leaving without it posts MessageAuthCloseEvent.
 */
class MessageAuthActivity : AppCompatActivity() {

    private var position: String = ""
    private var verified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty position, which the event then carries.
        position = intent.getStringExtra("position") ?: ""
        // 16 dp in px. For example, at density 3 the padding is 48 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val phone = EditText(this).apply {
            hint = "请输入手机号"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val code = EditText(this).apply {
            hint = "请输入验证码"
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val send = Button(this).apply { text = "获取验证码" }
        val submit = Button(this).apply { text = "验证" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(this@MessageAuthActivity).apply {
                text = "为保障提现安全，请验证手机号"
                gravity = Gravity.CENTER
            })
            addView(phone)
            addView(code)
            addView(send)
            addView(submit)
        })
        send.setOnClickListener {
            // The trimmed number is sent as typed. An empty field still makes the request, and the
            // server's message, if any, is shown.
            val call = ApiClient.service().sendVerifyCode(ApiClient.header(), mapOf("phone" to phone.text.toString().trim()))
            ApiClient.enqueue(call, object : ApiCallback<Any?> {
                override fun onSuccess(result: Any?, code: Int, msg: String?) {
                    ToastUtils.show(msg ?: "验证码已发送")
                }

                override fun onError(serverError: Boolean, code: Int, msg: String?) {
                    ToastUtils.show(msg ?: "发送失败")
                }
            })
        }
        submit.setOnClickListener {
            // The number is sent again with the code, which goes under "yzm".
            val params = mapOf("phone" to phone.text.toString().trim(), "yzm" to code.text.toString().trim())
            ApiClient.enqueue(ApiClient.service().bindPhone(ApiClient.header(), params), object : ApiCallback<Any?> {
                override fun onSuccess(result: Any?, code: Int, msg: String?) {
                    // Set before finish so that onDestroy does not also post the close event.
                    verified = true
                    EventBus.getDefault().post(UserVerityEvent(position, true))
                    finish()
                }

                override fun onError(serverError: Boolean, code: Int, msg: String?) {
                    ToastUtils.show(msg ?: "验证失败")
                }
            })
        }
    }

    override fun onDestroy() {
        // isFinishing leaves out rotation and other recreation, which would otherwise tell the
        // caller that verification was abandoned.
        if (!verified && isFinishing) {
            EventBus.getDefault().post(MessageAuthCloseEvent(true))
        }
        super.onDestroy()
    }
}
