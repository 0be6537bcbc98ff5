/*
 * Turns a numeric error code string into a Chinese message for the user. LoginResponseHandler
 * passes it the "errorcode" response header value.
 */
package com.evletix.cntplogin.request;

/**
 *
 *
 后台返回码错误码
 *
 */
public final class ErrorCodeMapper {
	
	/**
	 * 根据后台返回值进行处理错误信息，回显给客户
	 */
	public static String getErrorMessage(String errorCode) {

		String msg = "";

		// Integer.parseInt throws NumberFormatException on null, empty or non-numeric input, so
		// callers must pass digits only; "040001" parses to 40001.
		int code = Integer.parseInt(errorCode);
		switch (code) {

		case 10001:
			msg = "不允许该设备登录！";
			break;
		case 40001:
			msg = "您的账号已在另一处登录，此处登录信息强制退出！";
			break;
		case 40002:
			msg = "连接超时，请重新登录！";
			break;
		case 20001:
			msg = "当前版本不是最新，请升级APP！";
			break;
		case 20002:
			msg = "版本信息不合法！";
			break;
		case 30001:
			msg = "客户管理平台对用户验证请求无响应！";
			break;
		case 30002:
			msg = "对不起，您没有跨站访问权限！";
			break;
		case 30003:
			msg = "对不起，用户名或密码缺失。请重新登录！";
			break;
		case 30004:
			msg = "对不起，您的账号已经失效，该账户被锁定,请找管理员解锁！";
			break;
		case 30005:
			msg = "对不起，您的密码输错次数超过系统允许的出错次数，账号被锁定！";
			break;
		case 30006:
			msg = "对不起，您需要修改初始密码后登录，请前往续期业务系统/核心系统更改密码！";
			break;
		case 30007:
			msg = "对不起，您的密码已经过期，请尽快前往续期业务系统/核心系统更改密码！";
			break;
		case 30008:
			msg = "该用户被禁用！";
			break;
		case 30009:
			msg = "对不起，用户名或密码错误。请重新登录！";
			break;
		case 30010:
			msg = "对不起，您没有登录或登录信息丢失。请重新登录！";
			break;
		case 30011:
			msg = "对不起，您没有访问权限！";
			break;
		case 30012:
			msg = "对不起，权限验证异常！";
			break;
		case 30013:
			msg = "您的密码即将过期，请尽快前往续期业务系统/核心系统更改密码！";
			break;
		case 30021:
			msg = "没有此用户！";
			break;
		case 30022:
			msg = "原密码输入错误！";
			break;
		case 30023:
			msg = "新密码不能与原密码一样！";
			break;
		case 30024:
			msg = "密码修改失败！";
			break;
		case 30025:
			msg = "密码长度错误！";
			break;
		case 30026:
			msg = "密码必须包含大写字母，小写字母，数字，特殊字符四项中的三项！";
			break;
		// 90001 is the success code; showErrorIfNeeded skips it, so the error dialog never shows
		// this text.
		case 90001:
			msg = "登陆成功！";
			break;
		case 88888:
			msg = "后台接口无应答！";
			break;

		// Any unlisted code, such as 12345, gets the generic access-side network error text.
		default:
			msg = "接入端网路异常！";
			break;
		}

		return msg;
	}
}
