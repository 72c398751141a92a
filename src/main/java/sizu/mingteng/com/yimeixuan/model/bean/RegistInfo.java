/*
 * Holds the stored registration details of one applicant. data wraps a single merchantInformation
 * object whose fields are all strings, covering the date, contact details, experience and honours
 * text, and image addresses. There are no setters and no logic, so the object is only read after
 * parsing.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * /api/systemMessage/getMerchantInformation 的回答：一份店主 / 商家注册申请的资料
 */
public class RegistInfo {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MerchantInformationBean merchantInformation;

        public MerchantInformationBean getMerchantInformation() {
            return merchantInformation;
        }

        public static class MerchantInformationBean {
            /**
             * createDate is kept as the text that was sent and is not parsed here, so sorting or
             * formatting by date needs the caller to parse it first.
             */
            private String createDate;
            private String name;
            private String contact;
            private String address;
            /**
             * qq is a String, so it is kept and shown exactly as given, with no number handling.
             */
            private String qq;
            private String email;
            private String experience;
            private String skill;
            private String honor;
            /**
             * The two ID images are separate fields, numbered 1 and 2, not a list; license is also
             * a single string.
             */
            private String idImageUrl1;
            private String idImageUrl2;
            private String license;
            /**
             * idNumber is a String, so leading zeros and any letter in it are kept, which an int
             * or long would lose.
             */
            private String idNumber;

            public String getCreateDate() {
                return createDate;
            }

            public String getName() {
                return name;
            }

            public String getContact() {
                return contact;
            }

            public String getAddress() {
                return address;
            }

            public String getQq() {
                return qq;
            }

            public String getEmail() {
                return email;
            }

            public String getExperience() {
                return experience;
            }

            public String getSkill() {
                return skill;
            }

            public String getHonor() {
                return honor;
            }

            public String getIdImageUrl1() {
                return idImageUrl1;
            }

            public String getIdImageUrl2() {
                return idImageUrl2;
            }

            public String getLicense() {
                return license;
            }

            public String getIdNumber() {
                return idNumber;
            }
        }
    }
}
