package com.prilevex.message.notice.constant;

/**
 * <p> 消息内容格式常量 </p>
 */
public enum ContentFormatConstant {
    /**
     * Lowercase names matter: MessageSender stores name(), e.g. "text", as format.
     */
    text,html;
}
