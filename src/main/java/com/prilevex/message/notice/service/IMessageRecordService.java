package com.prilevex.message.notice.service;

import com.prilevex.message.notice.entity.MessageSenderParam;

import java.util.List;

/**
 * <p>  消息发送记录接口 </p>
 *
 */
public interface IMessageRecordService {

    /**
     * <p> 保存记录 </p>
     *
     * @param senderParam    发送者参数
     * @param sendSuccessful 是否成功
     * @param errorMsg       错误消息
     * @param sendTo         发送到
     * @param ccTo           抄送到
     */
    void saveRecord(MessageSenderParam senderParam, Boolean sendSuccessful, String errorMsg, List<String> sendTo, List<String> ccTo);
}
