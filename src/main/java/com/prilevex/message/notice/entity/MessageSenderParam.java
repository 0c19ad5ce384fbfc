package com.prilevex.message.notice.entity;

import lombok.Data;

/**
 * <p> 消息发送参数 </p>
 */
@Data
public class MessageSenderParam {
    /**
     * 消息标题, 渠道的 needTitle 决定是否使用
     */
    private String title;
    /**
     * 消息内容, 渠道的 format 决定是 text 还是 html
     */
    private String content;
}
