/*
 * Runs a caller-defined channel end to end. main gives ConsoleSender a lambda record service and
 * loads ConsoleConfig from JSON. It prints each config field under its ChineseName label, then
 * sends twice, changing the inherited title and format settings between the two sends.
 */
import com.prilevex.message.notice.annotation.ChineseName;
import com.prilevex.message.notice.constant.ContentFormatConstant;
import com.prilevex.message.notice.entity.MessageSenderParam;
import com.prilevex.message.notice.sender.MessageSender;
import com.prilevex.message.notice.service.IMessageRecordService;

import java.lang.reflect.Field;
import java.util.List;

/**
 * <p> 示例: 调用方的控制台渠道, 从 JSON 配置, 发送两条消息并记录每次发送 </p>
 */
public class ConsoleSenderExample {

    /**
     * <p> 控制台渠道配置 </p>
     */
    public static class ConsoleConfig {
        @ChineseName("收件人")
        public List<String> to;
        @ChineseName("前缀")
        public String prefix;
    }

    /**
     * <p> 控制台渠道 </p>
     */
    static class ConsoleSender extends MessageSender<ConsoleConfig> {
        /**
         * Stays null until main assigns it, and sendMessage calls it on every send, so it must be
         * set first.
         */
        IMessageRecordService recordService;

        @Override
        public void sendMessage(MessageSenderParam sendInfo) {
            // The title is added only while needTitle is on, so the first send gives "Deploy -
            // version 1.2 is live".
            String text = (needTitle ? sendInfo.getTitle() + " - " : "") + sendInfo.getContent();
            System.out.println("send (" + format + ") to " + configurationVO.to + ": " + configurationVO.prefix + text);
            // Each send is recorded as a success with no error, the configured recipients and an
            // empty cc list.
            recordService.saveRecord(sendInfo, true, null, configurationVO.to, List.of());
        }
    }

    public static void main(String[] args) throws Exception {
        ConsoleSender sender = new ConsoleSender();
        sender.recordService = (param, ok, error, to, cc) ->
                System.out.println("record: " + param + " success=" + ok + " error=" + error + " to=" + to + " cc=" + cc);
        sender.setConfigurationVO("{\"to\":[\"ops@example.com\"],\"prefix\":\"[notice] \"}");
        for (Field field : ConsoleConfig.class.getDeclaredFields()) {
            System.out.println(field.getAnnotation(ChineseName.class).value() + " = " + field.get(sender.getConfigurationVO()));
        }

        MessageSenderParam first = new MessageSenderParam();
        first.setTitle("Deploy");
        first.setContent("version 1.2 is live");
        sender.sendMessage(first);

        sender.setNeedTitle(false);
        sender.setFormat(ContentFormatConstant.html.name());
        MessageSenderParam second = new MessageSenderParam();
        second.setContent("<b>disk at 90%</b>");
        sender.sendMessage(second);
    }
}
