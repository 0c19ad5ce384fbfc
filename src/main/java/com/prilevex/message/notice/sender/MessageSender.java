package com.prilevex.message.notice.sender;

import com.prilevex.message.notice.constant.ContentFormatConstant;
import com.prilevex.message.notice.entity.MessageSenderParam;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 消息发送渠道类型父类
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public abstract class MessageSender<T> {
    public T configurationVO;
    public Boolean needTitle = true;
    /**
     * Stored as the enum name, "text" by default.
     */
    public String format = ContentFormatConstant.text.name();
    public Boolean uniqueFlag = true;
    protected ObjectMapper objectMapper = new ObjectMapper();

    public void setConfigurationVO(String configuration) {
        try {
            // A parse failure, or a sender without a type argument, is thrown to the caller;
            // configurationVO then keeps its previous value.
            this.configurationVO = objectMapper.readValue(configuration, getJavaType());
        } catch (Exception e) {
            throw new IllegalArgumentException("配置信息解析失败", e);
        }
    }

    /**
     * 发送消息
     * @param sendInfo 消息内容 {@link MessageSenderParam}
     */
    public abstract void sendMessage(MessageSenderParam sendInfo);

    /**
     * 校验并更新通知配置信息并返回新的配置信息的json 字符串
     * @param noticeConfigurationVO 配置信息
     * @return newNoticeConfigurationVO json 字符串
     */
    public String getConfigJsonString(T noticeConfigurationVO) {
        // Returns null unless a subclass overrides it.
        return null;
    }

    /**
     * 校验并更新通知配置信息
     * @param noticeConfigurationVO 新的配置信息
     */
    public void getNoticeConfigurationVO(T noticeConfigurationVO){
    };

    /**
     * 校验并更新通知配置信息并返回新的配置信息的json 字符串
     * @param noticeConfigurationVO 新的配置信息
     * @param config                旧的配置信息的json 字符串
     * @return newNoticeConfigurationVO json 字符串
     */
    public String getUpdatedConfigJsonString(T noticeConfigurationVO, String config) {
        return null;
    }

    private JavaType getJavaType() {
        // Only the direct superclass's first type argument is read: a concrete sender should
        // extend MessageSender<SomeConfig> directly, and a raw superclass throws.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return objectMapper.constructType(parameterizedType.getActualTypeArguments()[0]);
        }else{
            throw new RuntimeException("无法获取泛型类型信息");
        }
    }


}
